// Stand-in for the Tordanix (renamed Ometria) SDK's remote data source (not served): the client it
// would send events through; with no Tordanix server here nothing is sent.
package data

import network.ApiClient

class RemoteDataSource(val apiClient: ApiClient)
