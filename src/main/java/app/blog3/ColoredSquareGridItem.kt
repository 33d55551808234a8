/*
 * Holds one grid tile's title, optional background colour and image, and optional click listener.
 */
package app.blog3

import android.view.View

data class ColoredSquareGridItem(
    val backgroundColor: String?,
    val title: String,
    val onClickListener: View.OnClickListener?,
    val backgroundImage: String?
)
