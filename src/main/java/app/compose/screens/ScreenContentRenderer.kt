/*
 * Draws one of many pieces of screen content (orders, brands, account header and details, address
 * list and form, a language row, a store location, a web-view close button, product relations and
 * more) from a single Function3 that Compose calls as a composable lambda with a receiver, the
 * composer and a changed-flags integer. The discriminator set at construction picks the branch:
 * cases 0 to 12 run inline in invoke, 13 to 18 call the private methods above it, and any other
 * value returns a clickable Modifier instead of Unit. Every branch reads its inputs from the four
 * untyped payload fields and casts each to the type that branch expects, so the constructor and
 * argument order a caller uses decide what each branch sees. Within a branch, each
 * startReplaceGroup is matched by an endReplaceGroup. Each callback handed down is cached in the
 * composer's remembered slots and rebuilt only when a value it captures reports a change.
 */
package app.compose.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.layout.ContentScale
import app.orders.OrderFragment
import app.orders.compose.OrdersList
import com.dorravex.model.api.order.Order
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.ClickModifiers
import util.AppUtils
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import accountdetails.AccountDetailsViews
import app.account.ClassicAccountDetailsFragment
import app.account.AccountDetailsState
import actions.ActionLambdas
import addressactions.AddressActionLambdas
import app.addresses.AddressFragment
import app.addresses.AddressFormView
import app.productlist.ComposableContentLambda
import account.address.AccountAddressFragment
import app.compose.product.ViewLambda
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import app.dispatch.ForwardingLambda
import app.brands.ActionCallback
import app.basket.BrandsViewState
import app.support2.ColorUtils2
import app.basket.BrandsViewModel
import brandslist.BrandsContent
import com.dorravex.model.api.brands.BrandItem
import buttons.VennButton
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.AuthType
import com.dorravex.model.config.Customer
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import com.dorravex.model.theme.account.AccountThemeHeader
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellThemeImage
import com.dorravex.model.theme.brands.BrandsTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.profile.ProfileHeaderImage
import com.dorravex.model.theme.profile.ProfileHeaderImageType
import com.dorravex.model.theme.settings.SettingsThemeItem
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import com.dorravex.model.theme.webview.WebViewTheme
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VVideoPlayer
import common.CommonViews
import emptystate.EmptyStateView
import deletion.DeleteBackground
import app.ui.compose4.showConfirmDialog
import dialogstate.DialogLambdas
import androidx.compose.material.DropdownMenuItem
import androidx.compose.foundation.layout.RowScope
import fields.FieldLambdas
import focus.FocusLambdas
import app.image2.ThemedImage
import app.image2.resizeShopifyUrl
import languages.LanguagesState
import languages.LanguagesViewModel
import loading.LoadingIndicator
import locals.LocalInfoConfig
import app.navigation.VennNavigator
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import settingsui.SettingsLanguageRowView
import app.login3.LoginRegisterState
import app.store.locations.StoreLocatorViewModel
import app.store.locations.StoreLocationSuccess
import app.store.locations.StoreLocationScreens
import app.passcode.ViewState as StorePasswordState
import spacing.padding
import swipe.SwipeLambdas
import app.ui.input.VennTextField
import app.theme.defaults.DefaultThemes
import topbar.AccountTopBar
import config.VennConfig
import app.account.AccountStateHolder
import webview.WebViewController
import webviewui.WebViewLambdas
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import app.compose.call
import androidx.compose.ui.res.stringResource
import app.compose.composableOf1

/**
 * Composable content lambdas of several screens, selected by [discriminator].
 */
class ScreenContentRenderer : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke; it is fixed at construction, so one instance always draws the
     * same content. Values 13 to 18 route to the private helpers, and any value outside 0 to 18
     * falls into the final branch, which expects a Modifier receiver and returns a new Modifier.
     */
    val discriminator: Int
    /**
     * callback, primary, viewState and extra are untyped payload slots whose meaning depends on
     * the branch: callback holds, for example, the VennStyles value in branch 0, a URL string in
     * branch 14 and a click function in the final branch. Each branch casts at the point of use,
     * so a value of the wrong type surfaces as a ClassCastException during composition rather than
     * at construction.
     */
    val callback: Any?
    val primary: Any?
    val viewState: Any?
    val extra: Any?

    constructor(theme: AddressListTheme?, addressesState: MutableState<Any?>?, viewModel: AccountAddressFragment?, deleteDialogState: MutableState<Any?>?) {
        // The dedicated address-list constructor always yields branch 7, whose body casts callback
        // to AddressListTheme, primary to the address state, viewState to AccountAddressFragment and
        // extra to the delete-dialog state, matching this parameter order.
        discriminator = 7
        callback = theme
        primary = addressesState
        viewState = viewModel
        extra = deleteDialogState
    }

    /**
     * General constructor in which the caller names the branch; each argument must land in the
     * slot that branch casts. Example: branch 0 reads primary as the orders MutableState, callback
     * as a VennStyles value, viewState as OrdersTheme and extra as OrderFragment, so those are
     * passed first, second, third and fourth here.
     */
    constructor(primary: Any?, callback: Any?, viewState: Any?, extra: Any?, discriminator: Int) {
        this.discriminator = discriminator
        this.primary = primary
        this.callback = callback
        this.viewState = viewState
        this.extra = extra
    }

    /**
     * Same fields as the general constructor with primary typed as MutableState<Any?> and placed fourth; only
     * argument order differs, so swapping callback and primary silently changes which object each
     * branch reads.
     */
    constructor(callback: Any?, viewState: Any?, extra: Any?, primary: MutableState<Any?>?, discriminator: Int) {
        this.discriminator = discriminator
        this.callback = callback
        this.viewState = viewState
        this.extra = extra
        this.primary = primary
    }

    /**
     * As the constructor above for a collected [State] (BrandsScreenContent hands its collected
     * brands state; with the general constructor it would land in the callback's place).
     */
    constructor(callback: Any?, viewState: Any?, extra: Any?, primary: State<Any?>?, discriminator: Int) {
        this.discriminator = discriminator
        this.callback = callback
        this.viewState = viewState
        this.extra = extra
        this.primary = primary
    }

    /**
     * Puts a MutableState passed third into primary and the fourth argument into extra. The other
     * MutableState overload takes primary fourth and extra third, so moving a call between the two
     * overloads swaps which object each of those slots receives.
     */
    constructor(callback: Any?, viewState: Any?, primary: MutableState<Any?>?, extra: Any?, discriminator: Int) {
        this.discriminator = discriminator
        this.callback = callback
        this.viewState = viewState
        this.primary = primary
        this.extra = extra
    }

    /**
     * Branch 13 lists subscription selling plans as dropdown items. It reads callback as the
     * product and takes the selling plans of its first variation only. For each plan it emits a
     * DropdownMenuItem whose click is an ActionCallback built from viewState's selection function,
     * the plan and the primary MutableState. The item's row is a ScreenContentLambda for that
     * plan, styled with extra's SubscriptionSelectorTheme. A null product, an empty variation list
     * or null plans emit no items.
     */
    private fun sellingPlanItems(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val composer = composerArg as Composer
        val changedFlags = (flags as Number).toInt()
        // Skips the body when the changed bits, masked with 0x11, equal 16 and the composer is
        // currently skipping. That mask value means the caller reports its inputs unchanged, and
        // skipping to the group end keeps the previous output. Any other value, such as 0 on first
        // composition, runs the body. Most branches below open with the same check.
        if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val product = callback as ProductState?
            val sellingPlans = product?.variations?.firstOrNull()?.sellingPlans
            if (sellingPlans != null) {
                for (plan in sellingPlans) {
                    val composerImpl = composer as Composer
                    // Each plan's remembered click gets its own replace group, opened and closed
                    // within the iteration. This keeps the group count balanced however many plans
                    // there are and gives each cached callback a stable slot for its position in
                    // the list.
                    composerImpl.startReplaceGroup(-1746271574)
                    val onPlanSelected = viewState as Function1<*, *>?
                    val changed = composerImpl.changed(onPlanSelected) or composerImpl.changedInstance(plan)
                    var remembered = composerImpl.rememberedValue()
                    // The click callback is rebuilt when the selection function or this plan
                    // reports a change, or on first composition while the slot still holds
                    // Composer.Empty. Otherwise the cached instance is reused, so the dropdown
                    // item gets the same lambda across recompositions.
                    if (changed || remembered === Composer.Empty) {
                        remembered = ActionCallback(onPlanSelected, plan, primary as MutableState<Any?>?, 19)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    // Wraps the row content as a tracked composable lambda under a fixed key.
                    // ScreenContentLambda variant 21 draws the plan using the selector theme cast
                    // from extra.
                    val content = composableLambda(composerImpl, 2061582831, true, ScreenContentLambda(21, plan, extra as SubscriptionSelectorTheme?))
                    composerImpl.call { DropdownMenuItem(onClick = onClick as () -> Unit, content = composableOf1<RowScope>(content)) }
                }
            }
        }
        return Unit
    }

    /**
     * Branch 14 plays a configured video. primary must be a VVideoPlayer that supplies the loop,
     * mute, autoplay, pausable and link settings. callback is the video URL as a String, viewState
     * an AccountStateHolder and extra the event function handed to the player. The trailing
     * integer arguments are passed to ColorUtils2.VideoPlayer unchanged.
     */
    private fun videoPlayerContent(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val composer = composerArg as Composer
        val changedFlags = (flags as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            val player = primary as VVideoPlayer
            val shouldLoop = player.shouldLoop
            val mute = player.mute
            // Missing settings get defaults here: a null autoplay becomes true and a null pausable
            // becomes false. A player configured with neither is therefore passed autoplay true
            // and pausable false, while shouldLoop and mute are forwarded as they stand.
            val autoplay = player.autoplay ?: true
            val pausable = player.pausable ?: false
            val link = player.link
            ColorUtils2.VideoPlayer(
                modifierCompanion, callback as String, shouldLoop, mute, autoplay, viewState as AccountStateHolder, pausable,
                link, null, extra as Function1<Any?, Unit>, null, composer, 6, 0, 1280
            )
        }
        return Unit
    }

    /**
     * Branch 15 draws the store-password screen's main button. primary is the password state,
     * callback the StorePasswordTheme that supplies both labels, viewState the function for
     * entering a password and extra the function for the notify request. Both the label and the
     * click behaviour are derived from the state's lock type.
     */
    private fun storePasswordButton(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val composer = composerArg as Composer
        val changedFlags = (flags as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val passwordState = primary as StorePasswordState
            // The button label follows the lock type: Waiting shows the notify-me label, Password the enter
            // label, and any other ordinal throws, so a new mode must be handled here.
            val ordinal = passwordState.lockType.ordinal
            val theme = callback as StorePasswordTheme
            // The label is picked by ordinal, while the click lambda below compares against
            // LockType.Waiting by value. Label and action therefore agree only while Waiting stays
            // the enum's first constant and the password mode its second.
            val label: LabelTheme?
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                label = theme.enter
            } else {
                label = theme.notifyMe
            }
            val composerImpl = composer as Composer
            val context = composerImpl.consume(LocalContext) as Context
            val modifier = Modifier.fillMaxWidth()
            composerImpl.startReplaceGroup(-1224400529)
            // The click lambda is cached under four keys: the password state, the enter callback,
            // the current Context and the notify callback. A change to any of them rebuilds it, so
            // it calls the callbacks and reads the state of the current composition.
            val stateChanged = composerImpl.changed(passwordState)
            val onEnter = viewState as Function0<*>?
            val changed = stateChanged or composerImpl.changed(onEnter) or composerImpl.changedInstance(context)
            val onNotify = extra as Function0<*>?
            val changedAll = changed or composerImpl.changed(onNotify)
            var remembered = composerImpl.rememberedValue()
            if (changedAll || remembered === Composer.Empty) {
                // Waiting asks to be notified when the store opens; Password enters the password
                // form.
                remembered = {
                    if (passwordState.lockType == app.passcode.LockType.Waiting) onNotify?.invoke() else onEnter?.invoke()
                    Unit
                }
                composerImpl.updateRememberedValue(remembered)
            }
            val onClick = remembered as Function0<*>
            composerImpl.endReplaceGroup()
            // ClickModifiers.withAction attaches the cached click to a full-width modifier; the
            // button itself receives only that modifier, the text and the label theme.
            val clickableModifier = ClickModifiers.withAction(modifier, onClick as () -> Unit)
            // A missing label theme, or one without text, gives an empty button text; the possibly
            // null label theme is still passed for styling.
            val text = label?.text ?: ""
            composerImpl.call { VennButton(clickableModifier, text, label) }
        }
        return Unit
    }

    /**
     * Branch 16 draws the sign-up form's first-name and last-name fields side by side in a Row
     * spaced 16 dp apart. Unlike most branches it has no skip check, so its body runs on every
     * call. primary is the LoginRegisterState whose fields list is searched by purpose, callback
     * the ThemeConfig, viewState the FocusManager for the keyboard actions and extra the
     * value-change function. Both fields take weight 1, so two fields split the row evenly and a
     * lone field fills it.
     */
    private fun nameFields(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val composer = composerArg as Composer
        val spacing = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        val modifierCompanion = Modifier
        val composerImpl = composer as Composer
        composerImpl.call { Row(modifierCompanion, spacing, Alignment.Top) {
        val signUpState = primary as LoginRegisterState
        // The first entry whose purpose is FIRSTNAME wins, and a later duplicate is ignored. When
        // none exists, the text field is skipped but its replace group still opens and closes, so
        // the slots after it do not shift when the field appears or disappears.
        val firstNameField = signUpState.fields.firstOrNull {
            (it as UserTextFieldInputData).purpose == UserTextFieldPurpose.FIRSTNAME
        } as UserTextFieldInputData?
        composerImpl.startReplaceGroup(-1652938112)
        val emptyValue = Composer.Empty
        val themeConfig = callback as ThemeConfig
        val focusManager = viewState as FocusManager?
        val onValueChange = extra as Function2<*, *, *>?
        if (firstNameField != null) {
            val weightElement = Modifier.weight(1.0f)
            val value = firstNameField.value
            val accountTheme = themeConfig.accountTheme
            val textFieldTheme = accountTheme?.textFields
            val textColor = themeConfig.textFieldTextColor?.color
            val borderColor = themeConfig.textFieldBorderColor?.color
            // The text-field theme merges the account theme's textFields with the global text
            // color, border color, border width and border radius from ThemeConfig. Width and
            // radius pass through toInt, and any of these inputs may be null.
            val fieldTheme = DefaultThemes.createTextFieldTheme(
                textFieldTheme, textColor, borderColor, themeConfig.textFieldBorderWidth?.toInt(),
                themeConfig.textFieldBorderRadius?.toInt()
            )
            // The error state is the inverse of the field's isValid flag. No error message is
            // passed, so only the error styling changes.
            val isError = !firstNameField.isValid
            // Both name fields use the same placeholder resource; they differ only in the hint
            // resource read next.
            val placeholder = composer.call { stringResource(2131953597) }
            val label = composer.call { stringResource(2131952380) }
            val labelTheme = DefaultThemes.createPlaceholderLabel()
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            composerImpl.startReplaceGroup(5004770)
            val focusChanged = composerImpl.changedInstance(focusManager)
            var rememberedAction = composerImpl.rememberedValue()
            if (focusChanged || rememberedAction === emptyValue) {
                // FocusLambdas variant 11 is built from the focus manager and cached until a
                // different manager instance arrives; the last-name field uses variant 12 instead.
                rememberedAction = FocusLambdas(focusManager, 11)
                composerImpl.updateRememberedValue(rememberedAction)
            }
            val keyboardAction = rememberedAction as KeyboardActionScope.() -> Unit
            composerImpl.endReplaceGroup()
            // The one cached action fills all six KeyboardActions slots, so whichever IME action
            // the keyboard reports runs it; the options above request Next.
            val keyboardActions = KeyboardActions(
                keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction
            )
            composerImpl.startReplaceGroup(-1633490746)
            // The change handler is keyed on the value-change function and on the field instance.
            // A new field object from an updated state therefore rebuilds it, and the handler
            // captures the current field.
            val changed = composerImpl.changed(onValueChange) or composerImpl.changedInstance(firstNameField)
            var rememberedChange = composerImpl.rememberedValue()
            if (changed || rememberedChange === emptyValue) {
                rememberedChange = FieldLambdas(onValueChange, firstNameField, 24)
                composerImpl.updateRememberedValue(rememberedChange)
            }
            val onChange = rememberedChange as Function1<*, *>
            composerImpl.endReplaceGroup()
            // The field's current text goes into the label parameter and the hint resource into
            // hint. The cached change handler is passed as errorLambda, and the weight modifier
            // sizes the field within the row.
            composer.call { VennTextField(
                label = value, theme = fieldTheme, isError = isError, errorMessage = null, hint = label,
                hintLabelTheme = labelTheme, keyboardOptions = keyboardOptions, modifier = weightElement,
                placeholder = placeholder, keyboardActions = keyboardActions, errorLambda = onChange as (String) -> Any?
            ) }
        }
        composerImpl.endReplaceGroup()
        // The last-name field follows the same pipeline with its own hint resource, using
        // FocusLambdas 12 and FieldLambdas 25 in place of the first-name variants. It reuses the
        // themeConfig, focusManager and onValueChange read above.
        val lastNameField = signUpState.fields.firstOrNull {
            (it as UserTextFieldInputData).purpose == UserTextFieldPurpose.LASTNAME
        } as UserTextFieldInputData?
        composerImpl.startReplaceGroup(-1652880897)
        if (lastNameField != null) {
            val weight = 1.0f
            val weightElement = Modifier.weight(weight)
            val value = lastNameField.value
            val accountTheme = themeConfig.accountTheme
            val textFieldTheme = accountTheme?.textFields
            val textColor = themeConfig.textFieldTextColor?.color
            val borderColor = themeConfig.textFieldBorderColor?.color
            val fieldTheme = DefaultThemes.createTextFieldTheme(
                textFieldTheme, textColor, borderColor, themeConfig.textFieldBorderWidth?.toInt(),
                themeConfig.textFieldBorderRadius?.toInt()
            )
            val isError = !lastNameField.isValid
            val placeholder = composer.call { stringResource(2131953597) }
            val label = composer.call { stringResource(2131953166) }
            val labelTheme = DefaultThemes.createPlaceholderLabel()
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
            composerImpl.startReplaceGroup(5004770)
            val focusChanged = composerImpl.changedInstance(focusManager)
            var rememberedAction = composerImpl.rememberedValue()
            if (focusChanged || rememberedAction === emptyValue) {
                rememberedAction = FocusLambdas(focusManager, 12)
                composerImpl.updateRememberedValue(rememberedAction)
            }
            val keyboardAction = rememberedAction as KeyboardActionScope.() -> Unit
            composerImpl.endReplaceGroup()
            val keyboardActions = KeyboardActions(
                keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction
            )
            composerImpl.startReplaceGroup(-1633490746)
            val changed = composerImpl.changed(onValueChange) or composerImpl.changedInstance(lastNameField)
            var rememberedChange = composerImpl.rememberedValue()
            if (changed || rememberedChange === emptyValue) {
                rememberedChange = FieldLambdas(onValueChange, lastNameField, 25)
                composerImpl.updateRememberedValue(rememberedChange)
            }
            val onChange = rememberedChange as Function1<*, *>
            composerImpl.endReplaceGroup()
            composer.call { VennTextField(
                label = value, theme = fieldTheme, isError = isError, errorMessage = null, hint = label,
                hintLabelTheme = labelTheme, keyboardOptions = keyboardOptions, modifier = weightElement,
                placeholder = placeholder, keyboardActions = keyboardActions, errorLambda = onChange as (String) -> Any?
            ) }
        }
        // Closes the last-name group. Both conditional groups close whether or not their field
        // exists, so the number of groups inside the Row never varies.
        composerImpl.endReplaceGroup()
        } }
        return Unit
    }

    /**
     * Branch 17 draws the background revealed behind a swiped product row. primary is the
     * VennConfig whose delete tint colors it, callback an optional BorderStyle, viewState the
     * deletion function and extra the product. A trash icon from a drawable resource is drawn on
     * it.
     */
    private fun swipeToDeleteBackground(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val composer = composerArg as Composer
        val changedFlags = (flags as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val deleteTintColor = (primary as VennConfig).getThemeConfig().deleteTintColor
            // A theme without a delete tint, or with a tint whose color is null, falls back to the
            // string "#FF0000".
            val color = deleteTintColor?.color ?: "#FF0000"
            val trashIcon = composer.call { painterResource(2131231917) }
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1633490746)
            val onDelete = viewState as Function2<*, *, *>?
            val deleteChanged = composerImpl.changed(onDelete)
            val product = extra as ProductState?
            val changed = deleteChanged or composerImpl.changedInstance(product)
            var remembered = composerImpl.rememberedValue()
            // SwipeLambdas variant 2 captures the deletion function and the product. It is rebuilt
            // when either reports a change, so after recomposition the swipe acts on the product
            // currently shown.
            if (changed || remembered === Composer.Empty) {
                remembered = SwipeLambdas(onDelete, product, 2)
                composerImpl.updateRememberedValue(remembered)
            }
            val onSwiped = remembered as Function0<*>
            composerImpl.endReplaceGroup()
            composerImpl.call { DeleteBackground(color, callback as BorderStyle?, trashIcon, onSwiped as () -> Unit) }
        }
        return Unit
    }

    /**
     * Branch 18 draws a list-cell image sized from its BoxWithConstraints receiver. primary is the
     * image URL, viewState the base Modifier, callback an optional ListCellThemeImage and extra an
     * optional ContentScale. An empty URL draws at most a spacer; otherwise Coil loads the image
     * using a resized URL, a cache header and SVG support.
     */
    private fun imageContent(receiver: Any?, composerArg: Any?, flags: Any?): Any {
        val boxScope = receiver as BoxWithConstraintsScope
        val composer = composerArg as Composer
        val changedFlags = (flags as Number).toInt()
        // When the caller has not reported whether the receiver changed (the bits under mask 6 are
        // zero), the composer compares the scope and adds 4 if it changed or 2 if not. Example:
        // incoming flags 16 with an unchanged scope give 18, which passes the skip test below. A
        // changed scope gives 20, and 20 masked with 0x13 is 16, so the body runs.
        val flagsWithScope = if ((changedFlags and 6) == 0) {
            changedFlags or (if ((composer as Composer).changed(boxScope)) 4 else 2)
        } else {
            changedFlags
        }
        if ((flagsWithScope and 0x13) == 18 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val url = primary as String
            val length = url.length
            var modifier = viewState as Modifier
            val imageTheme = callback as ListCellThemeImage?
            if (length == 0) {
                // The empty and loaded paths use different group keys, so switching a cell between
                // them replaces the whole subtree instead of reusing the other path's slots.
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-939165988)
                // Keeps the reserved width when there is no image to show
                if (imageTheme?.width != null) {
                    composerImpl.call { Spacer(modifier) }
                }
                composerImpl.endReplaceGroup()
            } else {
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(-939065920)
                if (imageTheme != null) {
                    val heightMultiplier = imageTheme.heightMultiplier
                    if (heightMultiplier != null) {
                        // The height follows the theme's multiplier through aspectRatio(1 /
                        // multiplier). A multiplier of 1.5 gives a ratio of about 0.667, so a 120
                        // dp wide cell becomes 180 dp tall. The true argument makes aspectRatio
                        // try the incoming height constraint first.
                        val aspectModifier = modifier.aspectRatio(1 / heightMultiplier.toFloat(), true)
                        if (aspectModifier != null) {
                            modifier = aspectModifier
                        }
                    }
                }
                // The request builder takes its Context from LocalContext, which the composition
                // has to provide.
                val requestBuilder = ImageRequest.Builder(composerImpl.consume(LocalContext) as Context)
                val constraintsScope = boxScope
                // The URL is resized to the box's maximum width and height as dp values, not
                // pixels. In a box with an unbounded dimension that maximum is Dp.Infinity, and
                // its infinite value is passed as is.
                requestBuilder.data(resizeShopifyUrl(url, constraintsScope.maxWidth.value, constraintsScope.maxHeight.value))
                // Asks caches to keep the image for up to 43200 seconds, twelve hours, and to
                // revalidate it once it is stale.
                requestBuilder.addHeader("Cache-Control", "max-age=43200, must-revalidate")
                requestBuilder.decoderFactory(coil.decode.SvgDecoder.Factory())
                val request = requestBuilder.build()
                composerImpl.startReplaceGroup(1849434622)
                // The state listener has no keys, so it is built on first composition and reused
                // for as long as this slot lives. It logs only error states through Timber and
                // ignores loading and success.
                var remembered = composerImpl.rememberedValue()
                if (remembered === Composer.Empty) {
                    // A failed load is logged, as for the app's other remote images.
                    remembered = { state: AsyncImagePainter.State ->
                        if (state is AsyncImagePainter.State.Error) timber.log.Timber.e(state.result.throwable)
                    }
                    composerImpl.updateRememberedValue(remembered)
                }
                val onState = remembered as Function1<*, *>
                composerImpl.endReplaceGroup()
                // A null extra falls back to ContentScale.Fit; the modifier may carry the aspect
                // ratio applied above.
                composerImpl.call { AsyncImage(request, "", modifier, onState = onState as ((AsyncImagePainter.State) -> Unit)?, contentScale = extra as ContentScale? ?: ContentScale.Fit) }
                // Closes the group opened for the non-empty path; the listener's own group was
                // already closed before the image call.
                composerImpl.endReplaceGroup()
            }
        }
        return Unit
    }

    /**
     * Runs the branch chosen by discriminator. Only branches 1, 7 and 8 (PaddingValues), 18
     * (BoxWithConstraintsScope) and the final branch (a Modifier) read the receiver. composerArg
     * must be the Composer, and flags must be a Number wherever it is read. Every numbered branch
     * returns Unit; only the final branch returns a value, the clickable Modifier.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val modifierCompanion = Modifier
        val emptyValue = Composer.Empty
        when (discriminator) {
            // Branch 0 draws the orders screen. primary is a MutableState holding
            // OrdersScreenState, callback the VennStyles value, viewState the OrdersTheme and
            // extra the OrderFragment. Inside a full-size Box it collects the paged orders, shows
            // an empty state or a loading indicator as the load states require, and draws the list
            // in the layout for the chosen style.
            0 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val composerImpl = composer as Composer
                    composerImpl.call { Box(fillMaxSize, Alignment.TopStart, false) {
                    val boxScope = this
                    val ordersState = primary as MutableState<Any?>
                    val ordersFlow = (ordersState.value as OrdersScreenState).orders
                    composerImpl.startReplaceGroup(-1381901527)
                    // A null orders flow yields null paging items. The collect call sits in its
                    // own group, so starting or stopping collection does not shift the slots of
                    // the content that follows.
                    val pagingItems = if (ordersFlow == null) {
                        null
                    } else {
                        composer.call { ordersFlow.collectAsLazyPagingItems() }
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1381897264)
                    val ordersTheme = viewState as OrdersTheme
                    val fragment = extra as OrderFragment
                    if (pagingItems != null) {
                        composerImpl.startReplaceGroup(-1381896457)
                        val notLoading = pagingItems.loadState.append is LoadState.NotLoading
                        val center = Alignment.Center
                        // Empty state only once paging has finished with no orders
                        if (notLoading && pagingItems.loadState.append.endOfPaginationReached && pagingItems.itemCount == 0 &&
                            !(ordersState.value as OrdersScreenState).isLoading
                        ) {
                            // Example: with append finished and endOfPaginationReached, itemCount
                            // 0 and isLoading false, the empty view is drawn, centered and filled
                            // to the Box, with the fragment's button linker. If the screen state
                            // still reports isLoading, no empty view is drawn.
                            val emptyModifier = with(boxScope) { Modifier.align(center) }.then(fillMaxSize)
                            val buttonLinker = fragment.buttonLinker
                            val emptyStateTheme = ordersTheme.emptyStateTheme
                            val message = ordersTheme.emptyStateTheme.message
                            val text = message?.text
                            composerImpl.startReplaceGroup(1589605583)
                            // A theme message with null text falls back to a string resource. The
                            // fallback lookup sits in its own group, so the resource call happens
                            // only when needed without shifting later slots.
                            val emptyMessage = text ?: composer.call { stringResource(2131953433) }
                            composerImpl.endReplaceGroup()
                            composer.call { EmptyStateView(emptyModifier, emptyStateTheme, emptyMessage, buttonLinker, null) }
                        }
                        composerImpl.endReplaceGroup()
                        val refreshState = pagingItems.loadState.refresh
                        composerImpl.startReplaceGroup(-1381865527)
                        // While a refresh is in progress, a centered indicator in the theme's
                        // loading color is drawn. This happens independently of the empty state
                        // and the list, which may appear in the same pass.
                        if (refreshState is LoadState.Loading) {
                            val loadingModifier = with(boxScope) { Modifier.align(center) }
                            val vennConfig = fragment.vennConfig
                            composer.call { LoadingIndicator(loadingModifier, vennConfig.themeConfig.loadingIndicatorColor.color) }
                        }
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1381842762)
                    // The list is drawn when there are no paging items at all (a null flow) or at
                    // least one order. Zero loaded orders draws no list, leaving the empty view or
                    // indicator above as the only content. With a null flow, OrdersList receives
                    // null.
                    if (pagingItems == null || pagingItems.itemCount != 0) {
                        // Hypatia and Einstein each draw OrdersList, passing 1 and 0 respectively
                        // as its last argument. Any other style opens and closes an empty group
                        // and draws no list.
                        when (callback as VennStyles) {
                            VennStyles.Hypatia -> {
                                composerImpl.startReplaceGroup(-1381838347)
                                composerImpl.startReplaceGroup(5004770)
                                val changed = composerImpl.changedInstance(fragment)
                                var remembered = composerImpl.rememberedValue()
                                if (changed || remembered === emptyValue) {
                                    // The click handler opens the order through the fragment's
                                    // router; it is rebuilt only when the fragment changes.
                                    remembered = @DontMemoize { order: Order -> fragment.router.showOrder(order.id.orEmpty()) }
                                    composerImpl.updateRememberedValue(remembered)
                                }
                                val onOrderClick = remembered as Function1<*, *>
                                composerImpl.endReplaceGroup()
                                composer.call { OrdersList(pagingItems, ordersTheme, onOrderClick as (Order) -> Unit, 1) }
                                composerImpl.endReplaceGroup()
                            }

                            VennStyles.Einstein -> {
                                composerImpl.startReplaceGroup(-1381815465)
                                composerImpl.startReplaceGroup(5004770)
                                val changed = composerImpl.changedInstance(fragment)
                                var remembered = composerImpl.rememberedValue()
                                if (changed || remembered === emptyValue) {
                                    // The order id passes through orEmpty, so an order without an
                                    // id asks the router to show an empty id rather than throwing.
                                    remembered = @DontMemoize { order: Order -> fragment.router.showOrder(order.id.orEmpty()) }
                                    composerImpl.updateRememberedValue(remembered)
                                }
                                val onOrderClick = remembered as Function1<*, *>
                                composerImpl.endReplaceGroup()
                                composer.call { OrdersList(pagingItems, ordersTheme, onOrderClick as (Order) -> Unit, 0) }
                                composerImpl.endReplaceGroup()
                            }

                            else -> {
                                composerImpl.startReplaceGroup(-1381793645)
                                composerImpl.endReplaceGroup()
                            }
                        }
                    }
                    composerImpl.endReplaceGroup()
                    } }
                }
                return Unit
            }

            // Branch 1 draws the brands screen body, given the scaffold's PaddingValues as
            // receiver. primary holds the BrandsViewState and is read through value, viewState is
            // the BrandsViewModel, callback the BrandsTheme and extra the function for opening a
            // brand. While the state is loading it shows only a centered indicator; otherwise it
            // passes the main brands and the whole state to BrandsContent.
            1 -> {
                val paddingValues = receiver as PaddingValues
                val composer = composerArg as Composer
                var changedFlags = (flags as Number).toInt()
                if ((changedFlags and 6) == 0) {
                    // This uses the same receiver-flag rule as imageContent: an unchanged padding
                    // adds 2 and a changed one adds 4. Only a combined value of 18 under mask 0x13
                    // allows skipping.
                    changedFlags = changedFlags or if (!(composer as Composer).changed(paddingValues)) 2 else 4
                }
                if ((changedFlags and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val brandsState = primary as MutableState<Any?>
                    // Reading the state's value inside composition subscribes this branch to it,
                    // so a new BrandsViewState recomposes it; the value is read again below for
                    // the content.
                    if ((brandsState.value as BrandsViewState).isLoading) {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-1183105996)
                        val fillMaxSize = Modifier.fillMaxSize()
                        composerImpl.call { Box(fillMaxSize, Alignment.Center, false) {
                        composerImpl.call { LoadingIndicator(color = null) }
                        } }
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-1182864475)
                        val viewModel = viewState as BrandsViewModel
                        val state = brandsState.value as BrandsViewState
                        val brands = (brandsState.value as BrandsViewState).mainBrands
                        composerImpl.startReplaceGroup(5004770)
                        val changed = composerImpl.changedInstance(viewModel)
                        var remembered = composerImpl.rememberedValue()
                        if (changed || remembered === emptyValue) {
                            // The bookmark handler is a bound reference to the view model's
                            // onAddToBookmarkClicked, cached until a different view model instance
                            // arrives.
                            remembered = viewModel::onAddToBookmarkClicked
                            composerImpl.updateRememberedValue(remembered)
                        }
                        composerImpl.endReplaceGroup()
                        val onBookmark = remembered as Function1<*, *>
                        val brandsTheme = callback as BrandsTheme?
                        val onOpenBrand = extra as Function1<*, *>?
                        composerImpl.call { BrandsContent.brandsContent(
                            brandsTheme, paddingValues, state, brands, onBookmark as (BrandItem) -> Unit,
                            onOpenBrand as ((String) -> Unit)?
                        ) }
                        composerImpl.endReplaceGroup()
                    }
                }
                return Unit
            }

            // Branch 2 draws the favourite-brands strip. primary is the BrandsViewState whose
            // favorites are listed, callback the BrandsTheme whose favouriteBrands styles them,
            // viewState the brand-click function and extra a second function. Each function is
            // wrapped in a ForwardingLambda (variants 0 and 1), cached until that function
            // changes, and both go to ColorUtils2.FavouriteBrandsList.
            2 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val favourites = (primary as BrandsViewState).favorites
                    val brandsTheme = callback as BrandsTheme?
                    val favouriteTheme = brandsTheme?.favouriteBrands
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(5004770)
                    val onBrandClick = viewState as Function1<*, *>?
                    val brandClickChanged = composerImpl.changed(onBrandClick)
                    var rememberedBrandClick = composerImpl.rememberedValue()
                    if (brandClickChanged || rememberedBrandClick === emptyValue) {
                        rememberedBrandClick = ForwardingLambda(onBrandClick, 0)
                        composerImpl.updateRememberedValue(rememberedBrandClick)
                    }
                    val brandClick = rememberedBrandClick as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    val onSecondAction = extra as Function1<*, *>?
                    val secondChanged = composerImpl.changed(onSecondAction)
                    var rememberedSecond = composerImpl.rememberedValue()
                    if (secondChanged || rememberedSecond === emptyValue) {
                        rememberedSecond = ForwardingLambda(onSecondAction, 1)
                        composerImpl.updateRememberedValue(rememberedSecond)
                    }
                    val secondAction = rememberedSecond as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    ColorUtils2.FavouriteBrandsList(0, composerImpl, null, favouriteTheme, favourites, brandClick as Function1<String, Unit>, secondAction as Function1<Any?, Unit>)
                }
                return Unit
            }

            // Branch 3 draws the account button in the top bar. primary is the VennConfig whose
            // info config supplies navigationAccount, callback the optional Customer, viewState
            // the account function and extra the login function. ActionCallback variant 0 receives
            // all three and is rebuilt when any of them reports a change, for example a new
            // customer object.
            3 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val navigationAccount = (primary as VennConfig).getInfoConfig().navigationAccount
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-1746271574)
                    val customer = callback as Customer?
                    val customerChanged = composerImpl.changedInstance(customer)
                    val onAccountClick = viewState as Function0<*>?
                    val changed = customerChanged or composerImpl.changed(onAccountClick)
                    val onLoginClick = extra as Function0<*>?
                    val changedAll = changed or composerImpl.changed(onLoginClick)
                    var remembered = composerImpl.rememberedValue()
                    if (changedAll || remembered === emptyValue) {
                        remembered = ActionCallback(customer, onAccountClick, onLoginClick, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    composerImpl.call { AccountTopBar.accountButton(navigationAccount, onClick as () -> Unit) }
                }
                return Unit
            }

            // Branch 4 draws the profile header. primary is the optional ProfileHeaderImage, extra
            // the AccountStateHolder used for video playback, viewState the AccountThemeHeader and
            // callback the image URL for the non-video path.
            4 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val headerImage = primary as ProfileHeaderImage?
                    val type = headerImage?.type
                    // The type maps to 1 for Video, to 2 for any other type, and to -1 when the
                    // image or its type is null. Only 1 plays a video, so both -1 and 2 draw
                    // ThemedImage from callback's URL; even a null primary still renders the
                    // themed header image.
                    val branch = if (type == null) {
                        -1
                    } else {
                        if (type == ProfileHeaderImageType.Video) 1 else 2
                    }
                    if (branch == 1) {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-61273553)
                        // Reaching branch 1 implies a non-null type and therefore a non-null
                        // headerImage, so the non-null assertion holds here. A video header
                        // without a URL draws nothing.
                        val url = headerImage!!.url
                        if (url != null) {
                            val modifier = modifierCompanion.fillMaxWidth()
                            composerImpl.startReplaceGroup(1849434622)
                            var remembered = composerImpl.rememberedValue()
                            if (remembered === emptyValue) {
                                // The header video has no link, so a link click has nothing to
                                // open.
                                remembered = { _: Any? -> }
                                composerImpl.updateRememberedValue(remembered)
                            }
                            val onVideoEvent = remembered as Function1<*, *>
                            composerImpl.endReplaceGroup()
                            // The header video plays full width with loop true, mute true,
                            // autoplay false, pausable false and no link, following the parameter
                            // order VideoPlayer uses in branch 14. The integer arguments after the
                            // composer are passed unchanged.
                            ColorUtils2.VideoPlayer(
                                modifier, url, true, true, false, extra as AccountStateHolder, false, null, null, onVideoEvent as Function1<Any?, Unit>,
                                null, composerImpl, 805309830, 0, 1488
                            )
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-60401492)
                        val modifier = modifierCompanion.fillMaxWidth()
                        // ThemedImage receives the header theme's image settings, fills the width
                        // and scales the picture by width.
                        val headerImageTheme = (viewState as AccountThemeHeader).image
                        val contentScale = ContentScale.FillWidth
                        composerImpl.call { ThemedImage(modifier = modifier, url = callback as String?, imageTheme = headerImageTheme, contentScale = contentScale) }
                        composerImpl.endReplaceGroup()
                    }
                }
                return Unit
            }

            // Branch 5 draws the account-details form. callback is a ThemeStyle whose style
            // ordinal picks the path, viewState the ClassicAccountDetailsFragment whose view model
            // supplies the customer and handlers, primary the MutableState of AccountDetailsState
            // and extra the AccountDetailsTheme. Both paths give AccountDetailsViews.styledDetails
            // the same arguments: update-field, phone-country-code, password-reset and
            // validate-inputs handlers. Each handler is a bound reference cached until the view
            // model instance changes.
            5 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val style = (callback as ThemeStyle<*>).style
                    val ordinal = style.ordinal
                    val fragment = viewState as ClassicAccountDetailsFragment
                    val detailsState = primary as MutableState<Any?>
                    when (ordinal) {
                        // Ordinal 2 and every other ordinal run identical steps under different
                        // group keys. Switching the style between ordinal 2 and another ordinal
                        // therefore replaces the subtree and rebuilds all four cached handlers.
                        2 -> {
                            val composerImpl = composer as Composer
                            composerImpl.startReplaceGroup(-397660799)
                            val userData = fragment.viewModel.customer
                            val state = detailsState.value as AccountDetailsState
                            val updateTarget = fragment.viewModel
                            composerImpl.startReplaceGroup(5004770)
                            val updateChanged = composerImpl.changedInstance(updateTarget)
                            var rememberedUpdate = composerImpl.rememberedValue()
                            if (updateChanged || rememberedUpdate === emptyValue) {
                                // This path stores the reference in the slot before assigning the
                                // local; the order makes no difference to the cached value.
                                val reference = updateTarget::updateField
                                composerImpl.updateRememberedValue(reference)
                                rememberedUpdate = reference
                            }
                            composerImpl.endReplaceGroup()
                            val phoneTarget = fragment.viewModel
                            composerImpl.startReplaceGroup(5004770)
                            val phoneChanged = composerImpl.changedInstance(phoneTarget)
                            var rememberedPhone = composerImpl.rememberedValue()
                            if (phoneChanged || rememberedPhone === emptyValue) {
                                rememberedPhone = phoneTarget::onPhoneCountryCodeChange
                                composerImpl.updateRememberedValue(rememberedPhone)
                            }
                            composerImpl.endReplaceGroup()
                            val resetTarget = fragment.viewModel
                            composerImpl.startReplaceGroup(5004770)
                            val resetChanged = composerImpl.changedInstance(resetTarget)
                            var rememberedReset = composerImpl.rememberedValue()
                            if (resetChanged || rememberedReset === emptyValue) {
                                rememberedReset = resetTarget::requestPasswordReset
                                composerImpl.updateRememberedValue(rememberedReset)
                            }
                            composerImpl.endReplaceGroup()
                            val saveTarget = fragment.viewModel
                            composerImpl.startReplaceGroup(5004770)
                            val saveChanged = composerImpl.changedInstance(saveTarget)
                            var rememberedSave = composerImpl.rememberedValue()
                            if (saveChanged || rememberedSave === emptyValue) {
                                rememberedSave = saveTarget::validateInputs
                                composerImpl.updateRememberedValue(rememberedSave)
                            }
                            composerImpl.endReplaceGroup()
                            val onUpdate = rememberedUpdate as Function2<*, *, *>
                            val onPhoneCodeChange = rememberedPhone as Function1<*, *>
                            val onResetPassword = rememberedReset as Function0<*>
                            val onSave = rememberedSave as Function0<*>
                            AccountDetailsViews.styledDetails(
                                extra as AccountDetailsTheme?, userData, state, onUpdate, onPhoneCodeChange,
                                onResetPassword, onSave, composerImpl, 0
                            )
                            composerImpl.endReplaceGroup()
                        }

                        else -> {
                            val composerImpl = composer as Composer
                            composerImpl.startReplaceGroup(818475555)
                            val userData = fragment.viewModel.customer
                            val state = detailsState.value as AccountDetailsState
                            val updateTarget = fragment.viewModel
                            composerImpl.startReplaceGroup(5004770)
                            val updateChanged = composerImpl.changedInstance(updateTarget)
                            var rememberedUpdate = composerImpl.rememberedValue()
                            if (updateChanged || rememberedUpdate === emptyValue) {
                                rememberedUpdate = updateTarget::updateField
                                composerImpl.updateRememberedValue(rememberedUpdate)
                            }
                            composerImpl.endReplaceGroup()
                            val onUpdate = rememberedUpdate as Function2<*, *, *>
                            val phoneTarget = fragment.viewModel
                            composerImpl.startReplaceGroup(5004770)
                            val phoneChanged = composerImpl.changedInstance(phoneTarget)
                            var rememberedPhone = composerImpl.rememberedValue()
                            if (phoneChanged || rememberedPhone === emptyValue) {
                                rememberedPhone = phoneTarget::onPhoneCountryCodeChange
                                composerImpl.updateRememberedValue(rememberedPhone)
                            }
                            composerImpl.endReplaceGroup()
                            val onPhoneCodeChange = rememberedPhone as Function1<*, *>
                            val resetTarget = fragment.viewModel
                            composerImpl.startReplaceGroup(5004770)
                            val resetChanged = composerImpl.changedInstance(resetTarget)
                            var rememberedReset = composerImpl.rememberedValue()
                            if (resetChanged || rememberedReset === emptyValue) {
                                rememberedReset = resetTarget::requestPasswordReset
                                composerImpl.updateRememberedValue(rememberedReset)
                            }
                            composerImpl.endReplaceGroup()
                            val onResetPassword = rememberedReset as Function0<*>
                            val saveTarget = fragment.viewModel
                            composerImpl.startReplaceGroup(5004770)
                            val saveChanged = composerImpl.changedInstance(saveTarget)
                            var rememberedSave = composerImpl.rememberedValue()
                            if (saveChanged || rememberedSave === emptyValue) {
                                rememberedSave = saveTarget::validateInputs
                                composerImpl.updateRememberedValue(rememberedSave)
                            }
                            composerImpl.endReplaceGroup()
                            val onSave = rememberedSave as Function0<*>
                            AccountDetailsViews.styledDetails(
                                extra as AccountDetailsTheme?, userData, state, onUpdate, onPhoneCodeChange,
                                onResetPassword, onSave, composerImpl, 0
                            )
                            composerImpl.endReplaceGroup()
                        }
                    }
                }
                return Unit
            }

            // Branch 6 draws the action buttons under the account details. primary is the optional
            // AccountDetailsTheme, callback the password-reset function, viewState the
            // AccountDetailsState and extra the save function. The row holds a reset button, a 12
            // dp spacer and a save button, or only the save button when the authentication type
            // read from LocalInfoConfig is emailOTP.
            6 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.call { Row(modifierCompanion, Arrangement.Start, Alignment.Top) {
                    composerImpl.startReplaceGroup(665851413)
                    val authenticationType = composerImpl.consume(LocalInfoConfig).authenticationType
                    val emailOtp = AuthType.emailOTP
                    val detailsTheme = primary as AccountDetailsTheme?
                    // Password reset is not offered for e-mail one-time-password logins
                    if (authenticationType != emailOtp) {
                        // The two halves share the row when the reset button is present.
                        val weightElement = Modifier.weight(0.5f)
                        val resetText = composer.call { stringResource(2131953601) }
                        val resetTheme = detailsTheme?.resetPassword
                        composerImpl.startReplaceGroup(5004770)
                        val onResetPassword = callback as Function0<*>?
                        val changed = composerImpl.changed(onResetPassword)
                        var remembered = composerImpl.rememberedValue()
                        if (changed || remembered === emptyValue) {
                            // ActionLambdas variant 17 wraps the reset function and variant 18
                            // below wraps the save function; each is rebuilt only when its own
                            // function changes.
                            remembered = ActionLambdas(onResetPassword, 17)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composerImpl.endReplaceGroup()
                        composer.call { VennButton(weightElement, resetText, resetTheme, onClick as () -> Unit) }
                        composer.call { Spacer(modifierCompanion.width(12.dp)) }
                    }
                    composerImpl.endReplaceGroup()
                    // The save button keeps weight 0.5 in both layouts. When it is the Row's only
                    // weighted child it receives all the remaining width, so without the reset
                    // button it spans the row.
                    val weightElement = Modifier.weight(0.5f)
                    // isSubmitting drives the save button's loading flag.
                    val isLoading = (viewState as AccountDetailsState).isSubmitting
                    val saveText = composer.call { stringResource(2131953627) }
                    val saveTheme = detailsTheme?.save
                    composerImpl.startReplaceGroup(5004770)
                    val onSave = extra as Function0<*>?
                    val changed = composerImpl.changed(onSave)
                    var remembered = composerImpl.rememberedValue()
                    if (changed || remembered === emptyValue) {
                        remembered = ActionLambdas(onSave, 18)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    composer.call { VennButton(weightElement, saveText, saveTheme, onClick as () -> Unit, isLoading) }
                    } }
                }
                return Unit
            }

            // Branch 7 draws the saved-address list with a delete confirmation dialog, given
            // scaffold PaddingValues, and its slots are filled by the dedicated constructor. The
            // modifier applies the theme background over the full size first, then the scaffold
            // padding, then the theme margin. Because of that order, the background also covers
            // the padded area.
            7 -> {
                val paddingValues = receiver as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                val flagsWithPadding = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((flagsWithPadding and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val theme = callback as AddressListTheme?
                    val color = theme?.backgroundColor?.color
                    val modifier = AppUtils.applyBackground(fillMaxSize, color, RectangleShape).padding(paddingValues)
                        .padding(theme?.margin)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-1224400529)
                    val themeChanged = composerImpl.changedInstance(theme)
                    val addressesState = primary as MutableState<Any?>?
                    val changed = themeChanged or composerImpl.changed(addressesState)
                    val viewModel = viewState as AccountAddressFragment?
                    val changedAll = changed or composerImpl.changedInstance(viewModel)
                    var remembered = composerImpl.rememberedValue()
                    val deleteDialogState = extra as MutableState<Any?>
                    // The list content, ViewLambda variant 1, is keyed on the theme, the addresses
                    // state and the fragment but not on the dialog state, which it captures when
                    // built.
                    if (changedAll || remembered === emptyValue) {
                        remembered = ViewLambda(theme, addressesState, viewModel, deleteDialogState, 1)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val listContent = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    composerImpl.call { LazyColumn(modifier) { (listContent as Function1<Any?, Any?>)(this) } }
                    // The dialog state must hold a Pair whose first element is a Boolean, the
                    // dialog's visibility; any other value throws on these casts.
                    val showDialog = (deleteDialogState.value as Pair<*, *>).first as Boolean
                    composerImpl.startReplaceGroup(5004770)
                    var rememberedDismiss = composerImpl.rememberedValue()
                    if (rememberedDismiss === emptyValue) {
                        // The dismiss handler captures only the dialog state and is cached without
                        // keys, so it is built once for this slot.
                        rememberedDismiss = DialogLambdas(2, deleteDialogState)
                        composerImpl.updateRememberedValue(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as Function0<*>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1633490746)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var rememberedAccept = composerImpl.rememberedValue()
                    if (viewModelChanged || rememberedAccept === emptyValue) {
                        // The accept handler, AddressActionLambdas variant 17, captures the dialog
                        // state and the fragment and is rebuilt only when the fragment changes.
                        rememberedAccept = AddressActionLambdas(deleteDialogState, viewModel, 17)
                        composerImpl.updateRememberedValue(rememberedAccept)
                    }
                    val onAccept = rememberedAccept as Function0<*>
                    composerImpl.endReplaceGroup()
                    composerImpl.call { showConfirmDialog(showDialog, onDismiss as () -> Unit, onAccept as () -> Unit) }
                }
                return Unit
            }

            // Branch 8 draws the address form screen, given scaffold PaddingValues. callback is
            // the optional AddressesTheme whose background color fills a Column, primary the
            // addresses state, viewState the AddressFormView and extra the AddressFragment. The
            // Column holds one Surface, full width and padded by the scaffold. Its content is
            // ComposableContentLambda variant 2, wrapped as a tracked composable lambda.
            8 -> {
                val paddingValues = receiver as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                val flagsWithPadding = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((flagsWithPadding and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val theme = callback as AddressesTheme?
                    val color = theme?.backgroundColor?.color
                    // Only the background goes on the Column; the scaffold padding is applied to
                    // the Surface inside it.
                    val modifier = AppUtils.applyBackground(modifierCompanion, color, RectangleShape)
                    val composerImpl = composer as Composer
                    composerImpl.call { Column(modifier, Arrangement.Top, Alignment.Start) {
                    val contentModifier = modifierCompanion.fillMaxWidth().padding(paddingValues)
                    val addressesState = primary as MutableState<Any?>?
                    // The addresses screen's form (its form view and fragment), as AddressScreenContent draws it.
                    val callbacks = extra as AddressFragment?
                    val viewModel = viewState as AddressFormView?
                    val surfaceContent = composableLambda(composer, -1038940805, true, ComposableContentLambda(theme, viewModel, addressesState, callbacks, 2))
                    composer.call { Surface(contentModifier, content = surfaceContent as @Composable () -> Unit) }
                    } }
                }
                return Unit
            }

            // Branch 9 draws one language row in settings and has no skip check. primary is the
            // SettingsThemeItem whose label text, or an empty string, titles the row. viewState is
            // the LanguagesState whose first selected code marks the choice, or null when nothing
            // is selected, and extra is the LanguagesViewModel. callback is an ArrayList passed to
            // languageSelectorRow.
            9 -> {
                val composer = composerArg as Composer
                val modifier = modifierCompanion.fillMaxWidth()
                val item = primary as SettingsThemeItem
                val text = item.label.text
                val label = text ?: ""
                val selectedCode = (viewState as LanguagesState).selection.codes.firstOrNull() as String?
                val composerImpl = composer as Composer
                composerImpl.startReplaceGroup(5004770)
                val viewModel = extra as LanguagesViewModel?
                val selectChanged = composerImpl.changedInstance(viewModel)
                var rememberedSelect = composerImpl.rememberedValue()
                if (selectChanged || rememberedSelect === emptyValue) {
                    // SettingsLanguageRowView variants 1 and 2 both wrap the view model and are
                    // cached in separate slots, each rebuilt when a different view model instance
                    // arrives.
                    rememberedSelect = SettingsLanguageRowView(viewModel, 1)
                    composerImpl.updateRememberedValue(rememberedSelect)
                }
                val onSelect = rememberedSelect as Function1<*, *>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                val toggleChanged = composerImpl.changedInstance(viewModel)
                var rememberedToggle = composerImpl.rememberedValue()
                if (toggleChanged || rememberedToggle === emptyValue) {
                    rememberedToggle = SettingsLanguageRowView(viewModel, 2)
                    composerImpl.updateRememberedValue(rememberedToggle)
                }
                val onToggle = rememberedToggle as Function1<*, *>
                composerImpl.endReplaceGroup()
                composerImpl.call { CommonViews.languageSelectorRow(
                    modifier, item, label, callback as ArrayList<*>?, selectedCode, onSelect, onToggle
                ) }
                return Unit
            }

            // Branch 10 draws the single store-location detail and has no skip check. It draws
            // nothing when the success state has no displaySingleLocation. Otherwise callback
            // supplies the theme, viewState the navigator and extra the StoreLocatorViewModel,
            // passed along with the whole state.
            10 -> {
                val composer = composerArg as Composer
                val storeState = primary as StoreLocationSuccess
                val selectedStore = storeState.displaySingleLocation
                if (selectedStore != null) {
                    composer.call { StoreLocationScreens.storeLocationContent(
                        theme = callback as StoreLocationsTheme, data = selectedStore, router = viewState as VennNavigator,
                        viewModel = extra as StoreLocatorViewModel, state = storeState
                    ) }
                }
                return Unit
            }

            // Branch 11 draws the web view's 28 dp close icon. callback is the WebViewController,
            // primary and extra are two MutableStates, and viewState is the WebViewTheme.
            11 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = modifierCompanion.size(28.dp)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(-1746271574)
                    val webView = callback as WebViewController?
                    val changed = composerImpl.changedInstance(webView)
                    var remembered = composerImpl.rememberedValue()
                    // WebViewLambdas variant 1 is keyed only on the controller. The two states are
                    // read from primary and extra when it is built, so new state objects arriving
                    // with the same controller leave the earlier ones captured.
                    if (changed || remembered === emptyValue) {
                        val firstState = primary as MutableState<Any?>?
                        val secondState = extra as MutableState<Any?>?
                        remembered = WebViewLambdas(webView, firstState, secondState, 1)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClose = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    val clickableModifier = ClickModifiers.withAction(modifier, onClose as () -> Unit)
                    val closeIcon = composerImpl.call { painterResource(2131231818) }
                    val theme = viewState as WebViewTheme?
                    val textColor = theme?.navigationBar?.title?.textStyle?.textColor
                    // The tint comes from the navigation bar title's text color, through
                    // parseColorOrDefault with the given default, so a theme missing any link in
                    // that chain still yields a color. SrcIn paints the icon's opaque pixels in
                    // that color.
                    val tint = Color(ColorUtils2.parseColorOrDefault(-16777216, textColor))
                    composerImpl.call { Image(closeIcon, null, clickableModifier, colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)) }
                }
                return Unit
            }

            // Branch 12 draws one ProductRelationCell for each relation in primary, in list order.
            // callback is the product state, viewState the VProductRelations layout and extra the
            // open-product function; an empty list draws nothing.
            12 -> {
                val composer = composerArg as Composer
                val changedFlags = (flags as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    for (relation in primary as List<ProductRelation>) {
                        val onOpenProduct = extra as Function1<*, *>?
                        composer.call { app.product.ui3.ProductRelationCell(
                            callback as ProductState?, viewState as VProductRelations?, relation, onOpenProduct as ((ProductRelation) -> Unit)?
                        ) }
                    }
                }
                return Unit
            }

            // Branches 13 to 18 pass the unchanged arguments to the private methods above, which
            // read the same payload fields; each of them returns Unit.
            13 -> return sellingPlanItems(receiver, composerArg, flags)
            14 -> return videoPlayerContent(receiver, composerArg, flags)
            15 -> return storePasswordButton(receiver, composerArg, flags)
            16 -> return nameFields(receiver, composerArg, flags)
            17 -> return swipeToDeleteBackground(receiver, composerArg, flags)
            18 -> return imageContent(receiver, composerArg, flags)
            else -> {
                // The final branch builds no content: for any discriminator outside 0 to 18 it
                // returns the receiver Modifier with a click attached. It reads no flags and never
                // skips. callback is the click function, viewState the CoroutineScope, extra the
                // LabelTheme and primary the MutableState of the highlight.
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                val composerImpl = composer as Composer
                // The outer group encloses the remembered slot. Both groups close before the
                // modifier is returned, so the composer's group structure stays balanced even
                // though this branch emits no layout.
                composerImpl.startReplaceGroup(755699792)
                composerImpl.startReplaceGroup(-1224400529)
                val onClick = callback as Function0<*>?
                val clickChanged = composerImpl.changed(onClick)
                val scope = viewState as CoroutineScope?
                val changed = clickChanged or composerImpl.changedInstance(scope)
                val labelTheme = extra as LabelTheme?
                val changedAll = changed or composerImpl.changedInstance(labelTheme)
                var remembered = composerImpl.rememberedValue()
                // The lambda is keyed on the click function, the scope and the label theme but not
                // on primary, so the highlight state it writes is the one captured when it was
                // last rebuilt.
                if (changedAll || remembered === emptyValue) {
                    val state = primary as MutableState<Any?>?
                    // As ThemedLabel's click: the highlight is set before onClick runs and reset
                    // after the label theme's highlight duration.
                    remembered = {
                        state?.value = true
                        onClick?.invoke()
                        if (labelTheme != null && scope != null && state != null) {
                            // The reset is launched only when the label theme, the scope and the
                            // state are all present; otherwise a state that exists stays true
                            // after the click.
                            scope.launch { app.ui.label.HighlightResetTask(labelTheme, state as MutableState<Boolean>).run() }
                        }
                        Unit
                    }
                    composerImpl.updateRememberedValue(remembered)
                }
                val action = remembered as Function0<*>
                composerImpl.endReplaceGroup()
                val clickableModifier = ClickModifiers.withAction(modifier, action as () -> Unit)
                composerImpl.endReplaceGroup()
                return clickableModifier
            }
        }
    }
}
