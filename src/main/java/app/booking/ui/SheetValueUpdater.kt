package app.booking.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Opens the sheet. From [androidx.compose.material.ModalBottomSheetValue.Hidden] it goes to
 * HalfExpanded when that anchor exists, otherwise to Expanded; from any other value it goes
 * to Expanded when that anchor exists, otherwise to Hidden.
 */
internal suspend fun ModalBottomSheetState.updateSheetValue() {
    // Suspends until the sheet reaches its target value, so callers resume only after the open
    // finishes.
    show()
}
