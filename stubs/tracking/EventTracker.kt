// Stands in for the Usercentrics SDK's dispatcher provider under the name the service locator casts it to (its kind 11) (not served by any registry), joined to the project's class of that role.
package tracking

typealias EventTracker = app.dispatch3.TaskRunner
