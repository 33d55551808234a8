/*
 * Reads the store key override from the locale data store and returns it untyped.
 */
package app.login2

internal class LoadLocaleData(private val viewModel: EmailLoginViewModel) {
    suspend fun run(): Any? = viewModel.localeDataStore.readStoreKeyOverride()
}
