// Stands in for the Usercentrics SDK's settings loader (remote data facade) (not served by any registry), joined to the project's class of that role.
package datafacade

typealias RemoteDataFacade = app.settings7.SettingsProcessor
