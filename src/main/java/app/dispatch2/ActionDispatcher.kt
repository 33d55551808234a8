/*
 * Runs one of several UI callbacks from a single function object. The constructor stores a branch
 * number and four untyped slots, and invoke casts the slots to whatever the chosen case needs, so
 * the slot contents must match that case or a ClassCastException follows. The cases cover category
 * selection, product variation taps, expanding link lists and text views, early-access answers,
 * passcode lock results, login preference switching, navigation bar items and a highlighted click.
 * Every case that returns normally returns Unit.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater
import app.earlyaccess.EarlyAccessRepositoryImpl
import app.login3.LoginRegisterState
import app.passcode.ViewState
import app.prefs.saveBoolean
import androidx.compose.ui.focus.FocusManager
import app.ui.label.HighlightResetTask
import config.ButtonLinker
import app.util2.openLink
import com.dorravex.model.api.Category
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.login.LoginPreference
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import com.dorravex.model.vlayout.DescriptionType
import com.dorravex.model.vlayout.VExpandingLinkList
import com.dorravex.model.vlayout.VExpandingTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Callbacks that share one class; [branch] selects the action run by [invoke].
 */
class ActionDispatcher : () -> Any? {

    /**
     * Value 0 throws, 1 through 8 each have their own case, and any other value, negatives
     * included, falls to the highlight-click case.
     */
    val branch: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, branch: Int) {
        this.branch = branch
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes branch 6 and stores onAction in third and context in fourth, the slots that case
     * reads, so the storage order differs from the parameter list.
     */
    constructor(viewState: ViewState?, onReset: (() -> Unit)?, context: Context?, onAction: (() -> Unit)?) {
        branch = 6
        first = viewState
        second = onReset
        fourth = context
        third = onAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (branch) {
            // WorkManager's foreground updater (library code): in ActionDispatcherLibraryCopies.
            0 -> throw IllegalArgumentException("branch $branch")
            // Toggles the category: picking the current one again writes null, and picking another
            // writes that one. With current A, selecting A clears it and selecting B stores B. The
            // leaf check then reads the fourth state again, so third fires with the new selection
            // only when first and fourth hold the same state and that category has a non-null,
            // empty children list.
            1 -> {
                val currentState = fourth as MutableState<Category?>
                val current = currentState.value
                val selected = second as Category
                val newValue = if (selected != current) selected else null
                (first as MutableState<Category?>).value = newValue
                val updated = currentState.value
                if (updated != null) {
                    val children = updated.children
                    if (children != null && children.isEmpty()) {
                        (third as (Category) -> Unit)(currentState.value!!)
                    }
                }
            }
            // A null variation does nothing. An out-of-stock one passes the product, which must
            // then be non-null, to second, and an in-stock one goes to fourth.
            2 -> {
                val variation = first as ProductVariationState?
                if (variation != null) {
                    if (!variation.isInStock) {
                        val product = third as ProductState?
                        (second as (ProductState) -> Unit)(product!!)
                    } else {
                        (fourth as (ProductVariationState) -> Unit)(variation)
                    }
                }
            }
            // The link config comes first, then the web URL, then toggling the expanded state;
            // only one of them runs per tap.
            3 -> {
                val expandingLinkList = first as VExpandingLinkList
                if (expandingLinkList.link != null) {
                    val link = expandingLinkList.link
                    (second as (LinkConfig?) -> Unit)(link)
                } else if (expandingLinkList.webUrl != null) {
                    val webUrl = expandingLinkList.webUrl
                    val onNavigateWeb = third as (String, Boolean, String?, Boolean) -> Unit
                    // The web callback gets the URL, the list title and false for both flags.
                    onNavigateWeb(webUrl ?: "", false, expandingLinkList.title, false)
                } else {
                    val expanded = fourth as MutableState<Boolean>
                    expanded.value = !expanded.value
                }
            }
            // The order is web URL, then a non-empty URL-typed metafield key, then the link, and
            // only with none of these does the expanded state flip. A URL metafield whose product
            // or value is missing ends the tap with no action and no toggle.
            4 -> {
                val data = first as VExpandingTextView
                val webUrl = data.webUrl
                val onLinkAction = second as (LinkConfig?) -> Unit
                if (webUrl != null) {
                    onLinkAction(LinkConfig(type = LinkConfigType.NativeWebPage, payload = data.webUrl))
                } else {
                    val metafieldKey = data.metafieldKey
                    if (metafieldKey != null && metafieldKey.length != 0 && data.metafieldType == DescriptionType.URL) {
                        val product = third as ProductState?
                        if (product != null) {
                            val valueByMetaFieldKey = product.getValueByMetaFieldKey(data.metafieldKey!!)
                            if (valueByMetaFieldKey != null) {
                                onLinkAction(
                                    LinkConfig(type = LinkConfigType.NativeWebPage, title = "", payload = valueByMetaFieldKey)
                                )
                            }
                        }
                    } else if (data.link == null) {
                        val expanded = fourth as MutableState<Boolean>
                        expanded.value = !expanded.value
                    } else {
                        onLinkAction(data.link)
                    }
                }
            }
            // first decides whether the current answer is accepted. The success flag is saved
            // before fourth runs, so that callback can already read it.
            5 -> {
                val answer = (second as MutableState<Any?>).value
                if ((first as (Any?) -> Boolean)(answer)) {
                    saveBoolean((third as EarlyAccessRepositoryImpl).preferences, "isEarlyAccessSuccess", true)
                    (fourth as () -> Unit)()
                }
            }
            6 -> {
                // Relies on the enum order of lockStatus: ordinal 0 runs the reset and shows a
                // toast, ordinal 1 runs onAction, and any later value throws.
                when ((first as ViewState).lockStatus.ordinal) {
                    0 -> {
                        (second as () -> Unit)()
                        val context = fourth as Context
                        // 2131953557 is a string resource id.
                        Toast.makeText(context, context.getString(2131953557), Toast.LENGTH_SHORT).show()
                    }
                    1 -> (third as () -> Unit)()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                // If the preference is already Signup, second runs; otherwise third switches it to
                // Signup. Focus is cleared after either path.
                when ((first as LoginRegisterState).preferences) {
                    LoginPreference.Signup -> (second as () -> Unit)()
                    else -> (third as (LoginPreference) -> Unit)(LoginPreference.Signup)
                }
                (fourth as FocusManager).clearFocus()
            }
            // The fallback runs when there is no onClick or when it returns null. An existing
            // linker then opens the item's link, and an existing onNavigate also receives that
            // link, so both may fire.
            8 -> {
                val onClick = first as (() -> Unit?)?
                if (onClick == null || onClick() == null) {
                    val linker = second as ButtonLinker?
                    val item = third as NavigationBarOptionsItem
                    if (linker != null) {
                        openLink(linker, item.link)
                    }
                    val onNavigate = fourth as ((LinkConfig?) -> Unit)?
                    onNavigate?.invoke(item.link)
                }
            }
            else -> {
                // Nothing happens without onClick. The highlight state is set to true before
                // onClick runs, and afterwards a HighlightResetTask built from the label theme and
                // that same state is launched in the given scope.
                val onClick = first as (() -> Unit)?
                if (onClick != null) {
                    val highlighted = third as MutableState<Boolean>
                    highlighted.value = true
                    onClick()
                    val resetTask = HighlightResetTask(fourth as LabelTheme, highlighted, null)
                    (second as CoroutineScope).launch(block = resetTask)
                }
            }
        }
        // Returned by every case that does not throw.
        return Unit
    }
}
