package app.main

suspend fun HomeViewModel2.loadInfoConfig(
    source: String
) {

    // The config is read before loading, and source is passed as the preview URL.
    val infoConfig = vennConfig.getInfoConfig()
    loadingIndicator.load(
        infoConfig,
        previewUrl = source
    )
}
