package app.consentstore

/** Loads the saved consent. */
fun interface ConsentStore {
    fun load(): Any?
}

/** Holds the consent [store] that the consent layer loads from. */
interface ConsentStoreHolder {
    val store: ConsentStore
}
