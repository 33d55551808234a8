package app.session2

import androidx.lifecycle.ViewModel
import locale.LocaleDataStore
import preferences.VennSharedPreferences

/**
 * The view model that the DI component builds under this name (key 31) from the shared preferences
 * and the locale store; a new one per call, so nothing is shared between callers.
 */
class SessionController(
    val vennSharedPreferences: VennSharedPreferences,
    val localeDataStore: LocaleDataStore,
) : ViewModel()
