package app.media

import androidx.compose.runtime.MutableState

/** Click on a media carousel image: stores the tapped image's [index] in the carousel's selection [state]. */
class MediaClickAction(private val index: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = index
    }
}
