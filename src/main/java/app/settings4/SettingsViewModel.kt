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
}
