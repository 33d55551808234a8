// Stands in for the Usercentrics SDK's REST client (requests fail: the CDN isn't served) (not served by any registry), joined to the project's class of that role.
package rest

typealias RestClient = app.remote.HttpClient
