package app.config

/** The stores that product lists are filtered by, as ConfigRepository.dataFlow gives them. */
data class StoreData(val storesList: List<String>)
