// Stands in for the Usercentrics SDK's logger (not served), joined to the project's class of that
// role.
package consentlogging

typealias ConsentLogger = app.log.ConsoleLogger
