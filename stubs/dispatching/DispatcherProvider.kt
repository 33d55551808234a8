// Stands in for the Usercentrics SDK's dispatcher provider (not served by any registry), joined to the project's class of that role.
package dispatching

typealias DispatcherProvider = app.dispatch3.TaskRunner
