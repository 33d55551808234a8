package sheets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Mirrors a modal bottom sheet's state in [sheetState], which callers sync with [currentState]. */
@OptIn(ExperimentalMaterialApi::class)
class BottomSheetController(private val modalState: ModalBottomSheetState) {
    val sheetState: MutableState<ModalBottomSheetValue> = mutableStateOf(modalState.currentValue)

    fun currentState(): ModalBottomSheetValue = modalState.currentValue
}
