// Stand-in for the Tordanix (renamed Ometria) SDK's connection settings (not served): the API token
// its requests carry and their connect and read timeout.
package connections

class ConnectionFactory(val credentials: Any?, val timeoutMillis: Int)
