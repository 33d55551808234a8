/*
 * Gathers static helpers on the companion of an abstract class whose only instance member is
 * reportError: a click wrapper, tracker accessors, a unit density, precondition checks, a View
 * builder that flows text views into width-limited rows, a cached close icon, and hand-expanded
 * composables for a delivery date module, a chat support button and a filter group list. Each
 * composable follows the same runtime protocol. It opens a restart group, folds the caller's
 * changed flags with the composer's own change checks into dirty bits, and skips when every input
 * is known unchanged. Otherwise it emits children, then closes the group and registers a restart
 * lambda that calls it again with bit 0 set. deliveryDateModule hosts deliveryDateInfo, and
 * ChatSupportButton keeps one remembered panel state shared between its animated link panel and
 * one of its buttons.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import app.tordanix.events.TordanixEventTracker
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.MutableState
import theme.defaults.LazyValueFactory
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import app.booking.ui.ComposeActionHandler
import chat.ChatType
import app.homepage.PageViewModel
import app.di.ConfigManager
import app.compose.lambdas2.ActivityAction
import app.compose.lambdas2.PanelLambdas
import androidx.compose.runtime.Composable
import app.compose.lambdas2.ChatButtons
import app.compose.lambdas2.ChatButtonContent
import app.compose.lambdas2.ComposableLambda
import com.usercentrics.sdk.ui.components.UCTextView
import com.dorravex.model.config.ChatService
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.vlayout.VDeliveryDateInfo
import filters.FilterGroups
import modifiers.noRippleClickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.compose.applyBorder
import app.ui.compose.applyStartBorder
import app.ui.label.ThemedLabel
import locals.LocalThemeConfig
import locals.LocalVennConfig
import spacing.padding
import util.AppUtils
import org.json.JSONObject
import app.compose.state.StateSetterLambda
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import app.compose.call
import androidx.compose.runtime.mutableStateOf

/**
 * Subclasses supply reportError. (The merged library base's isAvailable, its core state and the
 * tracker SDK's shutdownHandlers are in ClickModifiersLibraryCopies.kt.)
 */
abstract class ClickModifiers {
    abstract fun reportError(message: String)

    companion object {
        @JvmField
        var enabled: Boolean = false

        const val FLAG_NONE = 0

        @JvmField
        var instance: g8.G0_2? = null

        const val STATE_NONE = 0

        @JvmField
        var active: Boolean = false

        @JvmField
        var counter: Int = 0

        @JvmField
        var position: Int = 0

        @JvmField
        var jsonConfig: JSONObject? = null

        // Backing store for closeIcon: null until closeIcon is first read, and because the field
        // is public and mutable, setting it back to null makes the next read fetch
        // Icons.Filled.Close again.
        @JvmField
        var cachedCloseIcon: ImageVector? = null

        // Chains onClick onto the given modifier through noRippleClickable and returns the result;
        // the handler is passed on unchanged.
        @JvmStatic
        fun withAction(modifier: Modifier, onClick: () -> Unit): Modifier {
            return modifier.noRippleClickable(onClick)
        }

        // Reads TordanixEventTracker.lazyTracker.value on every call, whereas getInitializedSdk
        // goes through TordanixEventTracker.instance() instead.
        @JvmStatic
        fun sdk(): TordanixEventTracker {
            return TordanixEventTracker.lazyTracker.value
        }

        // Density(1.0f, 1.0f) sets both density and fontScale to 1, so inside this density 1.dp
        // and 1.sp each convert to exactly one pixel, e.g. 24.dp.toPx() gives 24f.
        @JvmStatic
        fun defaultDensity(): Density {
            return Density(1.0f, 1.0f)
        }

        // Flows the views left to right into horizontal rows stacked in a vertical container,
        // starting a new row when the next view would push the running width past the display
        // width. Widths are estimated with a Paint set to each view's text size, plus twice
        // padding. With padding 16 and a 1080 px display, texts of 400, 400 and 300 px count as
        // 432, 432 and 332. The first two fill 864, and 864 + 332 = 1196 > 1080, so the third
        // starts a second row.
        @JvmStatic
        fun buildLinkRows(context: Context, links: ArrayList<*>, padding: Int): LinearLayout {
            val paint = Paint()
            // The limit is the full display width in pixels from system resources, not the width
            // the container will be given; TextView text sizes are in pixels too, so both sides of
            // the comparison use one unit.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val horizontalPadding = padding * 2

            val container = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }

            var currentRow = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }
            var currentRowWidth = 0f

            // The unchecked cast means each element must be a UCTextView, and any other type fails
            // with ClassCastException when the loop reaches it. Each view must also have no parent
            // yet, since ViewGroup.addView throws IllegalStateException for a view that already
            // has one.
            for (view in links as ArrayList<UCTextView>) {
                paint.textSize = view.textSize
                val textWidth = paint.measureText(view.text.toString()) + horizontalPadding

                // The test is strict, so a row whose total would equal the display width exactly
                // still takes the view.
                if (currentRowWidth + textWidth > screenWidth) {
                    container.addView(currentRow)
                    currentRow = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    }
                    // The count restarts with the new row, which then receives the view that did
                    // not fit in the previous one.
                    currentRowWidth = 0f
                }

                // Each view gets an end margin of padding and no start margin, so padding is the
                // gap between neighbouring views in a row.
                val layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = 0
                        marginEnd = padding
                    }

                currentRow.addView(view, layoutParams)
                currentRowWidth += textWidth
            }
            // The last row is added only when it holds a view, so an empty links list returns a
            // container with no children.
            if (currentRow.childCount > 0) {
                container.addView(currentRow)
            }

            return container
        }

        @JvmStatic
        fun getInitializedSdk(): TordanixEventTracker {
            // Throws IllegalStateException until the tracker has been created.
            return TordanixEventTracker.instance()
        }

        // Writes straight to standard error with an SLF4J: prefix and goes through no logger, e.g.
        // "no binding" prints "SLF4J: no binding".
        @JvmStatic
        fun printSlf4jWarning(error: String) {
            System.err.println("SLF4J: $error")
        }

        // The message is formatted only when expression is false, so passing checks do no
        // formatting; e.g. checkState(false, "count %d", 3) throws IllegalStateException("count
        // 3"). A format string that does not match its args surfaces only then, as an
        // IllegalFormatException from String.format in place of the state exception.
        @JvmStatic
        fun checkState(expression: Boolean, errorMessageFormat: String, vararg args: Any?) {
            if (!expression) {
                throw IllegalStateException(String.format(errorMessageFormat, *args))
            }
        }

        // text[index] is read before the comparison, so an index outside 0 until text.length
        // throws StringIndexOutOfBoundsException rather than IllegalArgumentException. For
        // "ab-cd", index 2 passes and index 1 throws with the message Expected '-' (hyphen) at
        // index 1, but was 'b'.
        @JvmStatic
        fun checkHyphenAt(index: Int, text: String) {
            if (text[index] != '-') {
                throw IllegalArgumentException(
                    "Expected '-' (hyphen) at index $index, but was '${text[index]}'"
                )
            }
        }

        // Shows one row holding a 30 dp image, a title label and a value label that carries the
        // earliest delivery date, then a second row with the info label. The caller's flags for
        // info sit in the low bits of changed, and the function ORs in 4 when
        // composerImpl.changedInstance(info) is true and 2 otherwise.
        @JvmStatic
        fun deliveryDateInfo(info: VDeliveryDateInfo, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-2050507530)
            // (x and 3) == 2 needs bit 1 set and bit 0 clear. With changed 0 and the same info
            // instance, x is 2 and the group is skipped while the composer is skipping. A new
            // instance gives 4, which masks to 0 and recomposes. A restart passes changed or 1,
            // which sets bit 0, so a restarted call never skips.
            if (((changed or (if (composerImpl.changedInstance(info)) 4 else 2)) and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val companion = Modifier
                val rowModifier = companion.wrapContentHeight()
                val centerVertically = Alignment.CenterVertically
                val start = Arrangement.Start
                // Emits the layout node and applies its measure policy, locals and modifier.
                composerImpl.call { Row(rowModifier, start, centerVertically) {
                val imageModifier = companion.size(30.dp).padding(end = 8.dp)
                val imageUrl = info.image?.url ?: ""
                composerImpl.call { ThemedImage(imageModifier, imageUrl, imageTheme = info.image) }
                // weight(1.0f) gives the title whatever row width is left once the image and the
                // value label have been measured.
                val weightElement = Modifier.weight(1.0f)
                val titleText = info.titleLabel?.text ?: ""
                composerImpl.call { ThemedLabel(weightElement, text = titleText, theme = info.titleLabel) }
                val deliveryInfo = composerImpl.consume(LocalVennConfig).getInfoConfig().deliveryInfo
                // A missing delivery info or minimum falls back to 0 days, so the date shown is
                // the current date.
                val minDeliveryDays = deliveryInfo?.minDeliveryTimeInDays ?: 0
                // Fills the label text with the earliest delivery date
                val titleValue = info.titleValueLabel?.text?.let { valueText ->
                    val currentDate = LocalDate.now()
                    // The pattern puts two-digit day and month before the year, separated by
                    // slashes. LocalDate.now() reads the system default time zone, so the date
                    // follows the device clock.
                    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    val formattedDate = currentDate.plusDays(minDeliveryDays.toLong()).format(formatter)
                    // valueText is a format template, and String.format puts the date where it has
                    // %s. A template with no specifier is shown unchanged, while an incompatible
                    // one such as %d throws IllegalFormatConversionException during composition.
                    valueText.format(formattedDate)
                } ?: ""
                // When titleValueLabel or its text is null the let block does not run, so no date
                // is computed, but the label is still emitted with its theme.
                composerImpl.call { ThemedLabel(companion, text = titleValue, theme = info.titleValueLabel) }
                } }
                // The second row is emitted after the first as a sibling, so inside the Column of
                // deliveryDateModule it sits below the image and titles.
                composerImpl.call { Row(companion, start, Alignment.Top) {
                val infoText = info.infoLabel?.text ?: ""
                composerImpl.call { ThemedLabel(text = infoText, theme = info.infoLabel) }
                } }
            }
            // endRestartGroup returns null when the group has no scope to restart. Otherwise the
            // lambda re-runs this function with changed or 1, whose bit 0 forces recomposition as
            // traced above.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> deliveryDateInfo(info, c, changed or 1) }
        }

        // Reads the module's VDeliveryDateInfo from moduleConfig.newAttributes, builds a
        // full-width, vertically padded and optionally fixed-height background around it, and
        // hosts deliveryDateInfo inside a Column.
        @JvmStatic
        fun deliveryDateModule(moduleConfig: ModuleConfig, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-861930141)
            // The composer is asked about moduleConfig only when the caller left bits 1 and 2
            // clear (changed and 6 is 0). Changed 2 means known unchanged: dirty stays 2 and the
            // group may be skipped. Changed 4 masks to 0 with 3 and always recomposes. Changed 0
            // asks changedInstance and ORs in 4 or 2.
            val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(moduleConfig)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // newAttributes must be a VDeliveryDateInfo; any other value, including null,
                // makes this cast throw during composition.
                val vModule = moduleConfig.newAttributes as VDeliveryDateInfo
                // A height goes through toInt() and then toFloat(), so the fixed height is a whole
                // number of dp; without one the module has no fixed height and wraps its content.
                val sizedModifier = moduleConfig.height?.let {
                    Modifier.height(it.toInt().toFloat().dp)
                } ?: Modifier
                val backgroundColor = vModule.backgroundColor
                // A null background color is passed on to applyBackground as null, and the Padding
                // model adds 16 at top and bottom through the imported spacing.padding extension.
                val moduleModifier = AppUtils.applyBackground(sizedModifier, backgroundColor?.color, RectangleShape)
                    .fillMaxWidth().wrapContentHeight()
                    .padding(Padding(top = 16, bottom = 16))
                // Emits the layout node and applies its measure policy, locals and modifier.
                composerImpl.call { Column(moduleModifier, Arrangement.Top, Alignment.Start) {
                // Passing changed 0 tells deliveryDateInfo nothing about vModule, so it runs its
                // own changedInstance check on it.
                deliveryDateInfo(vModule, composerImpl, 0)
                } }
            }
            // Same restart scheme as deliveryDateInfo: re-entry with changed or 1 always
            // recomposes.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> deliveryDateModule(moduleConfig, c, changed or 1) }
        }

        /** Close icon of the filled icon theme, built once and cached. */
        @JvmStatic
        val closeIcon: ImageVector
            get() {
                // The field is read once into a local, so the null test and the return see the
                // same value even if cachedCloseIcon is written in between.
                val cached = cachedCloseIcon
                if (cached != null) {
                    return cached
                }
                val icon = Icons.Filled.Close
                cachedCloseIcon = icon
                return icon
            }

        // Renders an end-aligned column with an animated concierge links panel and, when
        // hasFiltersItems is false, one chat button chosen from configuration. The panel's
        // visibility lives in a remembered MutableState, created once as false and shared with one
        // branch's expandable button. The choice first resolves a ChatType from config and then
        // switches on its ordinal, so each branch follows ChatType's declaration order rather than
        // a name.
        @JvmStatic
        fun ChatSupportButton(
            viewModel: PageViewModel,
            buttonLinker: Function1<*, *>,
            hasFiltersItems: Boolean,
            onIxvoTecChatButtonClicked: Function0<*>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1209910703)
            // Each parameter owns a group of flag bits: viewModel bits 1–3 (4 changed, 2 same),
            // buttonLinker bits 4–6 (32, 16), hasFiltersItems bits 7–9 (256, 128, compared by
            // value) and onIxvoTecChatButtonClicked bits 10–12 (2048, 1024). The other three are
            // compared by identity. With changed 0 and nothing changed, dirty is 2 + 16 + 128 +
            // 1024 = 1170. A new viewModel gives 1172, which masks with 0x493 to 1168, so the
            // function recomposes.
            val dirty = changed or (if (composerImpl.changedInstance(viewModel)) 4 else 2) or
                    (if (composerImpl.changedInstance(buttonLinker)) 32 else 16) or
                    (if (composerImpl.changed(hasFiltersItems)) 256 else 128) or
                    (if (composerImpl.changedInstance(onIxvoTecChatButtonClicked)) 2048 else 1024)
            // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 is 0x492. Skipping therefore needs bit
            // 0 clear, bits 1, 4, 7 and 10 all set, and composerImpl.skipping returning true.
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // LocalContext must be an Activity here; any other context makes this cast throw
                // during composition.
                val activityContext = composerImpl.consume(LocalContext) as Activity
                composerImpl.startReplaceGroup(1849434622)
                // rememberedValue returns Composer.Empty only the first time this slot is
                // composed, so the state is created once as false and the same MutableState is
                // read back on every recomposition.
                var panelState = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (panelState === empty) {
                    panelState = mutableStateOf(false)
                    composerImpl.updateRememberedValue(panelState)
                }
                val panelVisible = panelState as MutableState<Any?>
                composerImpl.endReplaceGroup()
                // Emits the layout node and applies its measure policy, locals and modifier.
                composerImpl.call { Column(Modifier, Arrangement.spacedBy(8.dp), Alignment.End) {
                // Called directly rather than through composerImpl.call. The concierge links are
                // composed only while panelVisible holds true, entering and leaving with
                // AnimatedVisibility's default animations.
                AnimatedVisibility(
                    visible = panelVisible.value as Boolean,
                    content = { ChatButtons.conciergeLinks(viewModel.vennConfig, viewModel.vennSharedPreferences, buttonLinker as (Any) -> Unit) }
                )
                // This group wraps the whole button choice, so with hasFiltersItems true it stays
                // empty and only the links panel is composed.
                composerImpl.startReplaceGroup(2051888706)
                if (!hasFiltersItems) {
                    val configProvider = viewModel.vennConfig
                    val repository = configProvider as ConfigManager
                    val chatConfig = repository.currentConfig().chatConfig
                    val chatType: ChatType
                    // A present chatConfig decides alone: its chatService maps one to one onto a
                    // ChatType, and a null service gives NONE without consulting the Intercom,
                    // Zendesk or other keys below.
                    if (chatConfig != null) {
                        chatType = when (chatConfig.chatService) {
                            null -> ChatType.NONE
                            ChatService.Zendesk -> ChatType.ZENDESK
                            ChatService.Freshdesk -> ChatType.FRESHDESK
                            ChatService.Gorgias -> ChatType.GORGIAS
                            ChatService.IxvoTec -> ChatType.DIGITAL_GENIUS
                        }
                    } else {
                        // Without chatConfig, providers are tried in a fixed order and the first
                        // complete set wins. Intercom needs both key and app id non-empty, Zendesk
                        // its URL, app id and client id, and Freshchat its domain, app id and key.
                        val intercomApiKey = repository.currentConfig().intercomAndroidApiKey
                        val intercomAppId = repository.currentConfig().intercomAppId
                        if (intercomApiKey.isNotEmpty() && intercomAppId.isNotEmpty()) {
                            chatType = ChatType.INTERCOM
                        } else {
                            val zendeskUrl = repository.currentConfig().zendeskUrl
                            val zendeskAppId = repository.currentConfig().zendeskAppId
                            val zendeskClientId = repository.currentConfig().zendeskClientId
                            if (!zendeskUrl.isNullOrEmpty() && !zendeskAppId.isNullOrEmpty() &&
                                !zendeskClientId.isNullOrEmpty()
                            ) {
                                chatType = ChatType.ZENDESK
                            } else {
                                val freshChatDomain = repository.currentConfig().freshChatDomain
                                val freshChatAppID = repository.currentConfig().freshChatAppID
                                val freshChatAppKey = repository.currentConfig().freshChatAppKey
                                if (!freshChatDomain.isNullOrEmpty() && !freshChatAppID.isNullOrEmpty() &&
                                    !freshChatAppKey.isNullOrEmpty()
                                ) {
                                    chatType = ChatType.FRESHDESK
                                } else {
                                    val widgetId = repository.currentConfig().chatConfig?.ixvoTecConfig?.widgetId
                                    val env = repository.currentConfig().chatConfig?.ixvoTecConfig?.env
                                    // The remaining checks run top to bottom, e.g. a config with
                                    // both a WhatsApp link and a LiveChat key resolves to
                                    // WHATSAPP. CONCIERGE needs conciergeButton to be true.
                                    chatType = when {
                                        widgetId != null && env != null -> ChatType.DIGITAL_GENIUS
                                        repository.currentConfig().whatsappLink != null -> ChatType.WHATSAPP
                                        repository.currentConfig().liveChatKey != null -> ChatType.LIVECHAT
                                        repository.currentConfig().conciergeButton -> ChatType.CONCIERGE
                                        else -> ChatType.NONE
                                    }
                                }
                            }
                        }
                    }
                    // Each branch opens and closes its own replace group with a distinct key, so a
                    // change of chat type between compositions replaces the previous button's
                    // slots instead of reusing them.
                    when (chatType.ordinal) {
                        0 -> {
                            composerImpl.startReplaceGroup(2051889854)
                            composerImpl.startReplaceGroup(1849434622)
                            var action = composerImpl.rememberedValue()
                            if (action === empty) {
                                // LazyValueFactory(26) captures no parameter, so nothing
                                // invalidates it and the first instance is kept as long as this
                                // group stays in place.
                                action = LazyValueFactory(26)
                                composerImpl.updateRememberedValue(action)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.call { ChatButtons.secondaryButton(action as Function0<Unit>) }
                            composerImpl.endReplaceGroup()
                        }
                        1 -> {
                            composerImpl.startReplaceGroup(2051897590)
                            // The flag passed to chatButtonSwitch is whether getInfoConfig() has a
                            // chatConfig, read on each composition. Both contents are wrapped by
                            // composableLambda with fixed keys and tracking on. One is built from
                            // (viewModel, activity) and the other from (activity, viewModel).
                            composerImpl.call { ChatButtons.chatButtonSwitch(
                                (configProvider as ConfigManager).getInfoConfig().chatConfig != null,
                                composableLambda(composerImpl, 1144035591, true, ChatButtonContent(viewModel, activityContext)) as @Composable () -> Unit,
                                composableLambda(composerImpl, 142979720, true, ChatButtonContent(activityContext, viewModel)) as @Composable () -> Unit
                            ) }
                            composerImpl.endReplaceGroup()
                        }
                        2 -> {
                            composerImpl.startReplaceGroup(2051936829)
                            composerImpl.startReplaceGroup(-1633490746)
                            // The cached action captures buttonLinker and viewModel. It is rebuilt
                            // when their flag group holds 32, the value set when
                            // composerImpl.changedInstance(buttonLinker) was true, or when
                            // composerImpl.changedInstance(viewModel) is true. Otherwise the stored action is
                            // reused.
                            val invalid = ((dirty and 0x70) == 32) or composerImpl.changedInstance(viewModel)
                            var action = composerImpl.rememberedValue()
                            if (invalid || action === empty) {
                                // Opens the info config's WhatsApp link as a Url link.
                                action = @DontMemoize {
                                    // The link is read from getInfoConfig() when the action runs,
                                    // not when it is built, so it follows the config current at
                                    // click time.
                                    val link = (viewModel.vennConfig as ConfigManager).getInfoConfig().whatsappLink
                                    (buttonLinker as (Any?) -> Unit)(com.dorravex.model.theme.base.LinkConfig(type = com.dorravex.model.theme.base.LinkConfigType.Url, payload = link))
                                }
                                composerImpl.updateRememberedValue(action)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.call { ChatButtons.primaryButton(action as Function0<Unit>) }
                            composerImpl.endReplaceGroup()
                        }
                        3 -> {
                            composerImpl.startReplaceGroup(2051944578)
                            composerImpl.startReplaceGroup(5004770)
                            // ActivityAction holds the activity, so it is rebuilt whenever
                            // composerImpl.changedInstance(activityContext) is true.
                            val invalid = composerImpl.changedInstance(activityContext)
                            var action = composerImpl.rememberedValue()
                            if (invalid || action === empty) {
                                action = ActivityAction(activityContext, 0)
                                composerImpl.updateRememberedValue(action)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.call { ChatButtons.whiteButton(action as Function0<Unit>) }
                            composerImpl.endReplaceGroup()
                        }
                        4 -> {
                            composerImpl.startReplaceGroup(2051953551)
                            composerImpl.startReplaceGroup(5004770)
                            // panelVisible is remembered once and never replaced, so this setter,
                            // which captures it, is built only on first composition and needs no
                            // invalidation check.
                            var action = composerImpl.rememberedValue()
                            if (action === empty) {
                                action = StateSetterLambda(9, panelVisible)
                                composerImpl.updateRememberedValue(action)
                            }
                            composerImpl.endReplaceGroup()
                            // The expandable button receives the same MutableState that drives
                            // AnimatedVisibility above, so any change it makes to that state shows
                            // or hides the concierge links.
                            composerImpl.call { ChatButtons.expandableChatButton(
                                panelVisible as MutableState<Boolean>, configProvider, action as Function1<Any?, Unit>
                            ) }
                            composerImpl.endReplaceGroup()
                        }
                        // Two ordinals share this branch. The first content is the fixed
                        // placeholderLambda, and the second sends a Chat link with no payload to
                        // buttonLinker.
                        5, 6 -> {
                            composerImpl.startReplaceGroup(2051965748)
                            composerImpl.call { ChatButtons.chatButtonSwitch(
                                (configProvider as ConfigManager).getInfoConfig().chatConfig != null,
                                PanelLambdas.placeholderLambda as @Composable () -> Unit,
                                composableLambda(composerImpl, 29249028, true, ComposableLambda({
                                    // Opens the configured chat service as a Chat link.
                                    (buttonLinker as (Any?) -> Unit)(com.dorravex.model.theme.base.LinkConfig(type = com.dorravex.model.theme.base.LinkConfigType.Chat))
                                }, 0)) as @Composable () -> Unit
                            ) }
                            composerImpl.endReplaceGroup()
                        }
                        // Like the branch above, but with PanelLambdas.contentLambda as the first
                        // content and the caller's onIxvoTecChatButtonClicked as the click
                        // handler.
                        7 -> {
                            composerImpl.startReplaceGroup(2051981545)
                            composerImpl.call { ChatButtons.chatButtonSwitch(
                                (configProvider as ConfigManager).getInfoConfig().chatConfig != null,
                                PanelLambdas.contentLambda as @Composable () -> Unit,
                                composableLambda(composerImpl, -2146667293, true, ComposableLambda(onIxvoTecChatButtonClicked, 0)) as @Composable () -> Unit
                            ) }
                            composerImpl.endReplaceGroup()
                        }
                        // This ordinal emits an empty group, so no button is shown.
                        8 -> {
                            composerImpl.startReplaceGroup(-812623704)
                            composerImpl.endReplaceGroup()
                        }
                        else -> {
                            // The group is opened and closed before throwing so start and end
                            // calls stay paired; this path runs only if ChatType has more than
                            // nine constants.
                            composerImpl.startReplaceGroup(2051889936)
                            composerImpl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Closes the group opened before the hasFiltersItems test, on both paths.
                composerImpl.endReplaceGroup()
                } }
            }
            // Restart re-enters with all four parameters and changed or 1. Bit 0 then keeps the
            // 0x493 mask from matching 1170, so a restarted call always recomposes.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> ChatSupportButton(viewModel, buttonLinker, hasFiltersItems, onIxvoTecChatButtonClicked, c, changed or 1) }
        }

        // Lays out a row with a master list of filter groups beside a detail LazyColumn, both
        // styled from the filters theme. Unlike ChatSupportButton, each parameter is checked only
        // when the caller left its flag bits at 0, so caller-supplied flags are used as given.
        @JvmStatic
        fun filterGroupList(
            filterGroupState: List<*>,
            onGroupClicked: Function1<*, *>,
            onGroupValueClicked: Function2<*, *, *>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1924950377)
            // Changed 1170 says all four inputs are known unchanged, so no check runs, dirty stays
            // 1170 and the group is skipped while the composer is skipping. Changed 0 asks the
            // composer about every input. modifier is compared with changed (equality), and the
            // other three with changedInstance (identity).
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(filterGroupState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onGroupClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onGroupValueClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // filtersTheme may be null, and every read below goes through ?., so a missing
                // theme leaves borders and backgrounds unset and the separator at its fallback
                // color.
                val filterTheme = composerImpl.consume(LocalThemeConfig).filtersTheme
                val rowModifier = modifier.applyBorder(filterTheme?.detailList?.borderStyle)
                // Emits the layout node and applies its measure policy, locals and modifier.
                composerImpl.call { Row(rowModifier, Arrangement.Start, Alignment.Top) {
                val companion = Modifier
                // The master list fills the row height at its own width, and the detail list's
                // fillMaxWidth then takes the width that remains in the row.
                val masterModifier = companion.fillMaxHeight(1.0f)
                val rectangle = RectangleShape
                FilterGroups.MasterList(
                    AppUtils.applyBackground(masterModifier, filterTheme?.masterList?.backgroundColor, rectangle),
                    filterGroupState,
                    onGroupClicked
                )
                val detailModifier = companion.fillMaxWidth().fillMaxHeight(1.0f)
                // Without a theme separator color, the fallback #FFFFFF is used for a start border
                // of width 1 between master and detail.
                val separatorColor = filterTheme?.separatorColor ?: "#FFFFFF"
                val separatedModifier = detailModifier.applyStartBorder(BorderStyle(color = separatorColor, width = 1))
                val detailListModifier = AppUtils.applyBackground(
                    separatedModifier, filterTheme?.detailList?.backgroundColor, rectangle
                )
                composerImpl.startReplaceGroup(-1746271574)
                // FilterListContent captures the state, the theme and onGroupValueClicked, so it
                // is rebuilt when any of them is flagged. 256 in bits 7–9 is the value set when
                // composerImpl.changedInstance(onGroupValueClicked) was true.
                val invalid = ((dirty and 0x380) == 256) or
                        (composerImpl.changedInstance(filterGroupState) or composerImpl.changedInstance(filterTheme))
                var content = composerImpl.rememberedValue()
                if (invalid || content === Composer.Empty) {
                    content = ComposeActionHandler(filterGroupState, filterTheme, onGroupValueClicked, 13)
                    composerImpl.updateRememberedValue(content)
                }
                composerImpl.endReplaceGroup()
                // The cast exposes the cached handler as a one-argument function, and LazyColumn's
                // content block calls it with its LazyListScope as this.
                val listContent = content as Function1<Any?, Unit>
                composerImpl.call { LazyColumn(detailListModifier, horizontalAlignment = Alignment.Start) { listContent(this) } }
                } }
            }
            // Same restart scheme as the other composables: re-entry passes all four parameters
            // with changed or 1, forcing recomposition.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> filterGroupList(filterGroupState, onGroupClicked, onGroupValueClicked, modifier, c, changed or 1) }
        }
    }
}
