// Stands in for the Usercentrics SDK's console logger (not served by any registry), joined to the project's class of that role.
package logging

typealias DefaultLogger = app.log.ConsoleLogger
