package views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The base of the app's custom card and form views (the basket's product card, the address form):
 * a ConstraintLayout. [flags] is the generated base's default-arguments mask and changes nothing
 * here; the subclass's fields are set by whoever creates the view.
 */
abstract class BaseProductView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    flags: Int = 0,
) : ConstraintLayout(context!!, attrs, defStyleAttr, defStyleRes)
