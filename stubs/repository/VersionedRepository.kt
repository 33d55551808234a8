// Stands in for the Usercentrics SDK's cached remote data repository (not served by any registry), joined to the project's class of that role.
package repository

typealias VersionedRepository = flow.RemoteDataSource
