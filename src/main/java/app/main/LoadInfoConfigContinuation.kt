package app.main

suspend fun HomeViewModel2.loadInfoConfig(
    source: String
) {

    // The config is read before loading; source is the store key the tab switches to.
    val infoConfig = vennConfig.getInfoConfig()
    localeResolver.switchLocale(
        infoConfig,
        null, storeKeyOverride = source, keepStoreKeyOverride = true, forceBootstrap = true
    )
}
