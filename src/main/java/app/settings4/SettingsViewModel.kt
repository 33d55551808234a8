package app.settings4

import config.VennConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.launch
import app.di.LocaleResolver

public class SettingsViewModel(
  internal val vennConfig: VennConfig,
  internal val localeProvider: LocaleResolver
) : ViewModel() {
  /**
   * It starts with the device default locale and no codes, so observers get a non-null placeholder
   * before loading finishes.
   */
  internal val _state = MutableLiveData<ViewState?>(ViewState(Locale.getDefault(), null, null))
  public val state: LiveData<ViewState?> = this._state

  init {
    // The load runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and it
    // reads the initial non-null state.
    viewModelScope.launch {
      loadViewState(this@SettingsViewModel)
    }
  }

  /** True when [countryCode] differs from the country the screen shows; the spinner then asks before switching. */
  public fun hasCountryCodeChanged(countryCode: String): Boolean = countryCode != this._state.value?.countryCode

  /** True when [languageCode] differs from the language the screen shows. */
  public fun hasLanguageChanged(languageCode: String): Boolean = languageCode != this._state.value?.languageCode

  /** Stores [languageCode] as the app's language (the locale provider keeps it). */
  public fun saveLanguageCode(languageCode: String) {
    viewModelScope.launch {
      persistLocale(this@SettingsViewModel, languageCode)
    }
  }
}
