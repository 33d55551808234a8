/*
 * Routes one two-argument function object to one of many actions, chosen by an integer kind fixed
 * at construction, with two captured values supplying that action's inputs. Most kinds treat the
 * first argument as a Composer and run a composable view with the captured values through call.
 * Kind 4 opens a tapped category, kind 16 acts as a subcompose measure policy, and the fallback
 * branch turns vertical drags into updates of a rotation state. Arguments and captured values are
 * cast unchecked, so each binding must pair its kind with values of the matching types, or the
 * invocation throws ClassCastException.
 */
package app.compose.product

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import categories.CategoriesScreen
import loyalty.TransactionCells
import app.compose.call
import com.dorravex.model.api.Category
import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.api.product.JudgeMeReview
import com.dorravex.model.config.AttributesConfigTheme
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.loyalty.TransactionsCellTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.vlayout.VProductTagCarousel
import com.dorravex.model.vlayout.VReviewCards
import contentstate.ContentState
import contentviews.ContentViews
import dialogbuttons.DialogButtonViews
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.geometry.Offset
import app.ui.label.ThemedLabel
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import navbar.NavigationBarViews
import navstate.NavigationBarState
import app.passcode.LockScreenViewModel
import prompts.PromptViews
import reviews.ReviewViews
import rows.ActionRowState
import rows.LinkRowState
import rows.OptionRowState
import rowviews.RowViews
import androidx.compose.runtime.MutableState
import settingsnav.SettingsNavigator
import storepassword.StorePasswordViews
import themed.ThemedViews
import androidx.compose.ui.unit.Constraints
import app.compose.composableOf1

/**
 * Two-argument callback; [kind] selects the action, [first] and [second] are the values it was created with.
 */
@Suppress("UNCHECKED_CAST")
class ActionBinding(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    // The third argument is accepted but not kept.
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * The meaning of a and b depends on kind: for the view kinds a is the Composer and b is
     * unused, while kinds 4, 16 and the fallback read both. Kind 16 returns the MeasureResult
     * built by layout.
     */
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> (a as Composer).call { StorePasswordViews.passwordLabel(first as Modifier, second as String) }
        1 -> (a as Composer).call { RowViews.actionRow(first as ActionRowState, second as () -> Unit) }
        2 -> (a as Composer).call { RowViews.linkRow(first as LinkRowState, second as () -> Unit) }
        3 -> (a as Composer).call { RowViews.optionRow(first as OptionRowState, second as (Any?) -> Unit) }
        4 -> {
            val category = a as Category
            val i = b as Int
            val screen = first as CategoriesScreen
            // The list of categories lives in a state held by second, and its current value is
            // cast to List<Category> only when opening; a is the tapped category and b is passed
            // on with it.
            val categories = second as MutableState<Any?>
            // Leaf and parent categories are opened the same way
            if (category.children.isEmpty()) {
                screen.categoryNavigator().openCategory(category, categories.value as List<Category>, i)
            } else {
                screen.categoryNavigator().openCategory(category, categories.value as List<Category>, i)
            }
            Unit
        }
        5 -> (a as Composer).call { NavigationBarViews.navigationBar(first as NavigationBarTheme, second as NavigationBarState) }
        6 -> (a as Composer).call { PromptViews.prompt(first as String, second as () -> Unit) }
        7 -> (a as Composer).call { ThemedViews.settingsScreen(first as SettingsTheme, second as SettingsNavigator) }
        8 -> (a as Composer).call { ContentViews.lifecycleContent(first as ContentState, second as androidx.lifecycle.LifecycleOwner) }
        9 -> {
            // A themed label with its own text, calling the click callback.
            val label = first as LabelTheme
            (a as Composer).call { ThemedLabel(text = label.text ?: "", theme = label, onClick = second as () -> Unit) }
        }
        10 -> (a as Composer).call { ThemedViews.attributesSection(first as AttributesConfigTheme, second as () -> Unit) }
        // The product tag carousel: a row of the "key:value" tags (the loyalty DispatchLambda's
        // tag carousel items).
        11 -> (a as Composer).call {
            androidx.compose.foundation.lazy.LazyRow(
                content = app.loyalty.tiers.DispatchLambda(1, second as ArrayList<*>, first as VProductTagCarousel) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit
            )
        }
        // Unlike the other view kinds, this calls reviewCards directly with the Composer and a
        // trailing 0 instead of wrapping it in call.
        12 -> ReviewViews.reviewCards(first as VReviewCards, second as JudgeMeReview, a as Composer, 0)
        // Kinds 13 and 14 were Intercom's push handler and Kotlin's coroutine-context copy, merged
        // into this class by the minifier; they are in ActionBindingLibraryCopies.kt.
        13 -> throw IllegalArgumentException("kind $kind")
        14 -> throw IllegalArgumentException("kind $kind")
        15 -> (a as Composer).call { StorePasswordViews.storePassword(first as StorePasswordTheme, second as LockScreenViewModel) }
        16 -> {
            // Measures the probe content first, then lays out the real content with its width
            val scope = a as SubcomposeMeasureScope
            val constraints = b as Constraints
            val measuredWidth = with(scope) {
                // Subcomposes the first captured composable under a fresh Constraints(), which
                // sets no upper bound, so the width is its unconstrained measured width, converted
                // to Dp in the scope's density. Only index 0 of each subcompose result is
                // measured, so both slots need to emit at least one layout.
                scope.subcompose("viewToMeasure", first as @Composable () -> Unit)[0]
                    .measure(Constraints()).width.toDp()
            }
            // The real content is given the probe's width.
            val sizedContent = composableOf1<androidx.compose.ui.unit.Dp>(second)
            // The second captured value is treated as a one-argument composable receiving the
            // probe width; for example, a 120 px probe at density 2 passes 60.dp. It is then
            // measured against the incoming constraints, and the layout takes exactly its size,
            // placed at the origin.
            val placeable = scope.subcompose("content") { sizedContent(measuredWidth) }[0]
                .measure(constraints)
            scope.layout(placeable.width, placeable.height, emptyMap()) { placeable.place(0, 0) }
        }
        17 -> (a as Composer).call { DialogButtonViews.dialogButtons(first as () -> Unit, second as () -> Unit) }
        18 -> (a as Composer).call { TransactionCells.transactionCell(first as LoyaltyTransactions, second as TransactionsCellTheme) }
        else -> {
            val change = a as PointerInputChange
            val dragAmount = b as Float
            // first holds the current rotation value and second a Boolean flag state that this
            // branch can clear.
            val rotation = first as MutableState<Any?>
            // Packs zero into the high 32 bits and the rotation into the low bits, mirroring an
            // offset of (0, rotation).
            val currentOffset = (0.0f.toRawBits().toLong() shl 32) or
                ((rotation.value as Number).toFloat().toRawBits().toLong() and 0xffffffffL)
            // Only the low 32 bits of each packed value are read back, so the sum comes out as
            // rotation minus dragAmount; for example, a rotation of -0.5 and a drag of 0.2 give
            // -0.7.
            val dragOffset = (0.0f.toRawBits().toLong() shl 32) or
                ((-dragAmount).toRawBits().toLong() and 0xffffffffL)
            // y component of the summed offsets, kept within [-360, 0]
            val calcRotationDelta = (Float.fromBits(currentOffset.toInt()) + Float.fromBits(dragOffset.toInt())).coerceIn(-360.0F, 0.0F)
            val packed = ((0.0f.toRawBits().toLong() shl 32) or
                (calcRotationDelta.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL
            val newRotation = Float.fromBits(packed.toInt())
            // The new value falls into three cases. At or below -1, nothing changes. At 0 or
            // above, for example -0.5 dragged by -0.8 gives 0.3, clamped to 0, the flag in second
            // is set false and rotation keeps its old value. Strictly between -1 and 0, the value
            // is stored.
            if (newRotation <= -1.0F) {
                Unit
            } else if (newRotation >= 0.0F) {
                (second as MutableState<Any?>).value = false
                Unit
            } else {
                // The pointer change is consumed only when its position actually moved, so an
                // event without movement stays unconsumed for other handlers.
                if (change.positionChange() != Offset.Zero) {
                    change.consume()
                }
                rotation.value = newRotation
                Unit
            }
        }
    }
}
