// Stands in for the Usercentrics SDK's list facade (not served by any registry): a part the service locator builds; it keeps what it is given.
package listfacade

class RemoteListFacade(
    val remoteListService: Any?,
)
