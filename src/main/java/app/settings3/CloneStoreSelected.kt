package app.settings3

import kotlinx.coroutines.coroutineScope

/**
 * After a clone store is picked and the config reloaded: analytics get the new store (its key and
 * URL) with the stored locale, as a locale save does.
 */
internal suspend fun SettingsViewModel.onCloneStoreSelected() = coroutineScope {
    SaveLocaleAction(this@onCloneStoreSelected)(this)
}
