// Stands in for the Usercentrics SDK's files folder (the locator's platform context, kind 1 of its context factory) (not served by any registry), joined to the project's class of that role.
package device

typealias PlatformContext = app.files.FileStorage
