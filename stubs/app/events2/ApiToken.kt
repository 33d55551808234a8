// Stand-in for the Tordanix (renamed Ometria) SDK's API token holder (not served): the token sent
// in each request's auth header.
package app.events2

class ApiToken(val value: String?)
