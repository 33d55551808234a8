package app.store

import app.network.VennEndpoint

/** The store locator's source of store locations: the platform server, through [client]. */
class StoreLocationService(val client: VennEndpoint)
