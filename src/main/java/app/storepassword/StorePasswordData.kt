package app.storepassword

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The store password form's state beside the entered text (which the form's field keeps): whether
 * the password last entered was wrong.
 */
class StorePasswordData {
    val wrongPassword: MutableState<Boolean> = mutableStateOf(false)
}
