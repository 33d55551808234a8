// Stand-in for the Tordanix (renamed Ometria) SDK's API error (not served): the status code of a
// failed request and the message its body gave, if any.
package network

class ApiError(val statusCode: Int, val message: String?)
