// Stands in for the Usercentrics SDK's type that its service locator casts the value of its kind 7 to
// (not served by any registry): ComponentFactory's kind 7 builds the cookie information service, so the
// name is joined to that class.
package dispatch

typealias Dispatcher = cookies.CookieInformationService
