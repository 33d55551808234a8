package model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the home screen's on/off setting that a switch changes; it starts off. */
class HomeViewModel2 : ViewModel() {
    private val _enabled = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = _enabled

    fun onChange(enabled: Boolean) {
        _enabled.value = enabled
    }
}
