// Stand-in for the Tordanix (renamed Ometria) SDK's HTTP client (not served): it holds the SDK's
// configuration; with no Tordanix server here it sends nothing.
package network

class ApiClient(val config: config.ApiClient)
