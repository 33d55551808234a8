/*
 * Holds many small callbacks in one Function1, chosen by mode. Each call casts its argument to the
 * type its mode expects, so a wrong argument fails with ClassCastException. Modes 0 and 1 log an
 * image-load error. Modes 2, 3, 5 and 12 to 15 only cast and return Unit, and mode 10 returns
 * Unit. Modes 4 and 6 to 9 transform a value, and mode 11 builds a BlogCategoriesView. Modes 16
 * and up, and any unlisted mode, return a changed copy of a ViewState.
 */
package app.image2

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.blog3.BlogCategoriesView
import app.di.ViewComponentImpl
import app.util.event.AddressCallback
import app.startup2.ViewState
import app.ui.binding.ComposeFrameBinding
import coil.compose.AsyncImagePainter
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import androidx.compose.ui.text.TextLayoutResult
import timber.log.Timber

class UiEventHandler(private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0, 1 -> {
                val errorState = p1 as AsyncImagePainter.State.Error
                Timber.e(errorState.result.throwable)
                Unit
            }
            2, 3, 15 -> {
                p1 as LinkConfig
                Unit
            }
            4 -> {
                // Two-digit lowercase hex of the byte
                "%02x".format(p1 as Byte)
            }
            5 -> {
                p1 as TextLayoutResult
                Unit
            }
            6, 8 -> {
                val part = p1 as String
                // Only a single run of word characters is capitalised: "news" becomes "News",
                // while "two words" or "a-b" come back unchanged.
                if (Regex("\\w+").matches(part)) part.replaceFirstChar { it.uppercase() } else part
            }
            7 -> {
                p1 as Modifier
            }
            // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
            9 -> {
                (p1 as Int) / 2
            }
            10 -> Unit
            11 -> {
                val view = p1 as Context
                val dropdown = BlogCategoriesView(view, null, 0, 0)
                // Injection is skipped in edit mode, where the component graph is not there.
                if (!dropdown.isInEditMode) {
                    val component = dropdown.generatedComponent() as ViewComponentImpl
                    dropdown.vennConfig = component.appComponent.vennConfigProvider.get()
                }
                val themedContext = dropdown.context
                val inflater = LayoutInflater.from(themedContext)
                // Inflated with attachToRoot false so that the explicit addView is the only
                // attachment; the root must be a ComposeView, and it fills both view arguments of
                // the binding.
                val rootView = inflater.inflate(2131558931, dropdown, false)
                dropdown.addView(rootView)
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }
                val composeView = rootView as ComposeView
                dropdown.binding = ComposeFrameBinding(composeView, composeView, 0)
                dropdown
            }
            12, 13, 14 -> {
                p1 as ProductState
                Unit
            }
            // Modes 16, 20 and 21 wrap Unit in an AddressCallback, 17 clears appPreStartFetched,
            // 18, 22 and unlisted modes set it, and 19 clears the store info error message.
            16 -> {
                val state = p1 as ViewState
                state.copy(lottlePreStartFinishFlow = AddressCallback(Unit))
            }
            17 -> (p1 as ViewState).copy(appPreStartFetched = false)
            18, 22 -> (p1 as ViewState).copy(appPreStartFetched = true)
            19 -> {
                (p1 as ViewState).copy(storeInfoErrorMessage = null)
            }
            20, 21 -> {
                val currentState = p1 as ViewState
                val newState = Unit
                currentState.copy(startUpSuccess = AddressCallback(newState))
            }
            else -> {
                (p1 as ViewState).copy(appPreStartFetched = true)
            }
        }
    }
}
