// Stands in for the Usercentrics SDK's client data repository (not served by any registry): it keeps its endpoint; nothing is fetched here.
package clientdata

import app.etags.EtagStore
import app.json2.JsonParser
import app.log.LogCallback
import client.ClientApi
import consent2.ConsentFlag

class ClientDataRepository(
    val api: ClientApi,
    val jsonParser: JsonParser,
    val logger: LogCallback,
    val etagStore: EtagStore,
    val consentFlag: ConsentFlag,
)
