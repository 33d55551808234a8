/*
 * Draws one of six Compose layouts, chosen by kind: a booking confirmation, a run of outfit
 * product cells, an account details form, a standalone account phone field, a configurable product
 * details grid with corner action buttons, and a login/register field column. The six untyped
 * constructor values are cast differently in each branch, so one slot (for example viewModel) is a
 * BookingViewModel in one branch and an AccountDetailsState or LoginTheme in another. A caller
 * must pass values whose runtime types match the branch for its kind, or a cast throws
 * ClassCastException. invoke adapts the Function3 interface to Compose by handing the lambda
 * argument, Composer and change flags to invokeComposable, which runs Content. Content dispatches
 * on kind: kind 2 delegates to renderAccountDetailsItem, and any kind outside 0 to 4 falls through
 * to the login branch.
 */
package app.booking.ui

import app.account.AccountDetailsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import app.pricing.PriceFormatter as ProductCellHandler
import currency.PriceCurrencyHandler as ProductCellStyle
import modifiers.noRippleClickable as clickableNoRipple
import util.applyBackground
import columnstyle.toHorizontalAlignment
import columnstyle.toVerticalArrangement
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.account.AccountDetailsTheme
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.login.LoginTheme
import com.dorravex.model.theme.plp.super_cell.LabelSource
import com.dorravex.model.theme.plp.super_cell.SuperActionContent
import com.dorravex.model.theme.plp.super_cell.SuperDetailsView
import countries.CountryPickerViewModel as CountryPicker
import app.image2.ThemedImage
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.jvm.functions.Function3
import app.ui.label.ThemedLabel
import locals.LocalRegionInfo
import app.login3.LoginRegisterState
import loginui.dateOfBirthIcon
import loginui.firstNameIcon
import loginui.lastNameIcon
import loginui.loginFieldSpacing
import productcell.ProductCell
import app.productpage.OutfitPickerState as ProductListState
import rowstyle.toHorizontalArrangement
import rowstyle.toVerticalAlignment
import styling.applyStyling
import app.plp.cell.SuperCellActions as SuperActionButton
import app.synerix.renderLabel
import textfield.DateOfBirthField
import textfield.PhoneNumberField
import textfield.ThemedTextField
import app.compose.invokeComposable
import androidx.compose.runtime.Composer

/**
 * Composable content shared by several screens; [kind] selects which content is drawn.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda3(
    val stateHolder: Any?,
    val viewModel: Any?,
    val dataHolder: Any?,
    val callbackHolder: Any?,
    val listener: Any?,
    val onSave: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 becomes the scope given to Content, which only kinds 0 and 4 read. p2 must be a Composer
     * and p3 a Number holding the change flags, or the casts throw. The result is always Unit,
     * which fits the Any? return type of Function3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Runs the composable body with the composer and change flags handed in by the caller.
        val body: @Composable (Any?) -> Unit = { scope -> Content(scope) }
        // The flags arrive boxed, so they are unboxed through Number before being handed on as an
        // Int.
        invokeComposable(body, p1, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    /**
     * Each branch casts only the slots it reads, so unused slots may hold anything, including
     * null, for that kind. The scope is cast only in kinds 0 and 4.
     */
    @Composable
    private fun Content(scope: Any?) {
        when (kind) {
            // Booking confirmation. Slots: stateHolder is the optional theme, viewModel the
            // BookingViewModel, callbackHolder the selected store id, dataHolder the calendar
            // state, listener the time-of-day text and onSave the duration text.
            0 -> {
                // Applying the caller's padding to the outer column keeps every piece of content
                // inside the area the caller reserves.
                val paddingValues = scope as PaddingValues
                val theme = stateHolder as BookingTheme?
                val bookingViewModel = viewModel as BookingViewModel
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // A Box stacks the close icon over the done image, so the icon sits in the
                    // image's top-end corner and does not take up its own row.
                    Box {
                        val doneImage = theme?.doneImage
                        if (doneImage != null) {
                            // If the image theme has no url, an empty string is passed instead of
                            // null.
                            ThemedImage(
                                modifier = Modifier.fillMaxWidth(),
                                url = doneImage.url ?: "",
                                imageTheme = doneImage
                            )
                        }
                        // The clickable comes before the padding in the chain, so the 8dp padding
                        // around the icon is part of the touch area. A tap calls onCloseClicked
                        // without a ripple.
                        Image(
                            painter = painterResource(2131231824),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .clickableNoRipple { bookingViewModel.onCloseClicked() }
                                .padding(top = 8.dp, end = 8.dp)
                        )
                    }
                    Column(modifier = Modifier.padding(8.dp)) {
                        val thankYouText = theme?.thankYouText
                        // The whole summary (thanks texts, divider, store, date and duration) is
                        // drawn only when a thankYouText theme exists. Without it, only the
                        // flexible spacer and the done button remain. Every summary label shares
                        // this one theme.
                        if (thankYouText != null) {
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(2131953768),
                                theme = thankYouText
                            )
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(2131951749),
                                theme = thankYouText
                            )
                            Spacer(Modifier.size(24.dp))
                            Divider(modifier = Modifier.fillMaxWidth(), color = Color.Black)
                            Spacer(Modifier.size(24.dp))
                            // callbackHolder holds the chosen store id. The first store in the
                            // config whose id matches is shown. If no store matches, or the id is
                            // null, the label text is empty.
                            val storeId = callbackHolder as MutableState<String?>
                            val store = bookingViewModel.vennConfig.getInfoConfig().stores
                                .firstOrNull { it.id == storeId.value }
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = store?.name ?: "",
                                theme = thankYouText
                            )
                            val selectedDay = dataHolder as MutableState<CalendarState>
                            // The weekday's full name comes from the device's default locale, so
                            // it is localized. The time-of-day text below is forced to lowercase
                            // with Locale.ROOT, so its casing does not depend on the device
                            // language.
                            val displayName = selectedDay.value.selectedDate.dayOfWeek
                                .getDisplayName(TextStyle.FULL, Locale.getDefault())
                            val timeOfDay = (listener as MutableState<String?>).value?.lowercase(Locale.ROOT)
                            // The pattern gives an abbreviated month name followed by a
                            // zero-padded two-digit day. For example, day 5 of a month prints as
                            // its month abbreviation plus "05".
                            val date = selectedDay.value.selectedDate.format(DateTimeFormatter.ofPattern("MMM dd"))
                            // The line is assembled as weekday, space, time of day, comma, date.
                            // For example, "Tuesday", "morning" and the formatted date become
                            // "Tuesday morning, " followed by the date.
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = "$displayName $timeOfDay, $date",
                                theme = thankYouText
                            )
                            // onSave holds the duration as text, and the word Minutes is appended,
                            // so "30" shows as "30 Minutes".
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = "${(onSave as MutableState<String>).value} Minutes",
                                theme = thankYouText
                            )
                        }
                        // This weighted spacer takes whatever height the column leaves over, so
                        // the done button is placed after that gap.
                        Spacer(Modifier.weight(1f))
                        val bookButton = theme?.bookButton
                        if (bookButton != null) {
                            // The button text is the literal DONE and not a string resource. The
                            // button is hidden entirely when the theme has no bookButton. A tap
                            // calls onDoneClicked.
                            ThemedLabel(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickableNoRipple { bookingViewModel.onDoneClicked() },
                                text = "DONE",
                                theme = bookButton
                            )
                        }
                    }
                }
            }
            // Slots: stateHolder is the picker state, viewModel the image preference context,
            // dataHolder the ProductCellStyle, callbackHolder the ProductCellHandler, and listener
            // and onSave the two one-argument callbacks.
            1 -> {
                // The outfit picker's row (ProductDetailsSection): one cell per outfit product.
                val products = (stateHolder as ProductListState).outfitProducts
                // Cells are composed in list order, and an empty list draws nothing. Every cell
                // receives the same style, handler and callbacks; only productState differs
                // between them.
                products.map { productState ->
                    ProductCell(
                        productState,
                        viewModel as ImagePreferenceContext,
                        dataHolder as ProductCellStyle,
                        callbackHolder as ProductCellHandler,
                        listener as (Any?) -> Unit,
                        onSave as (Any?) -> Unit
                    )
                }
            }
            // The account form reads its slots in its own order, which differs from kind 3, so the
            // same kind of callback can sit in a different slot.
            2 -> renderAccountDetailsItem()
            // Phone field only. stateHolder is the theme, viewModel the AccountDetailsState,
            // dataHolder the field data, callbackHolder the country picker, listener the
            // field-change callback and onSave the country-selected callback.
            3 -> {
                val theme = stateHolder as AccountDetailsTheme?
                val textFieldTheme = if (theme?.canEditPhoneNumber != false) {
                    // The check `!= false` is true when the theme or its flag is null, so a
                    // missing theme is treated as editable and picks the enabled style.
                    theme?.textFieldTheme?.enabled
                } else {
                    theme?.textFieldTheme?.disabled
                }
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                // This uses the same null-as-true rule as the style choice above, so the field's
                // style and its enabled state always agree.
                val enabled = theme?.canEditPhoneNumber != false
                val regionInfo = LocalRegionInfo.current
                val countryCode = (viewModel as AccountDetailsState).phoneCountryCode
                val data = dataHolder as UserTextFieldInputData
                val onFieldChange = listener as (UserTextFieldPurpose?, String) -> Unit
                // Every edit is reported with the purpose stored in the field data and the new
                // text. Country changes go straight to onSave.
                PhoneNumberField(
                    textFieldTheme = textFieldTheme,
                    enabled = enabled,
                    regionInfo = regionInfo,
                    countryCode = countryCode,
                    countryPicker = callbackHolder as CountryPicker,
                    phoneNumberUtil = phoneNumberUtil,
                    isError = !data.isValid,
                    errorMessage = data.errorMessage,
                    onValueChange = { onFieldChange(data.purpose, it) },
                    onCountrySelected = onSave as (Any?) -> Unit
                )
            }
            // Product details grid. The scope must be a BoxWithConstraintsScope, because the
            // action buttons below are aligned within that box.
            4 -> {
                val boxScope = scope as BoxWithConstraintsScope
                // With a null view, the column is empty and no action buttons are drawn.
                val view = stateHolder as SuperDetailsView?
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = view?.styling?.columnStyle?.toVerticalArrangement() ?: Arrangement.Top,
                    horizontalAlignment = view?.styling?.columnStyle?.toHorizontalAlignment() ?: Alignment.Start
                ) {
                    // Rows are laid out top to bottom. A row that contains a VerticalSpacer label
                    // becomes a flexible spacer instead, and none of that row's other labels are
                    // drawn.
                    view?.layout?.forEach { row ->
                        val verticalSpacer = row.row?.firstOrNull { it.source == LabelSource.VerticalSpacer }
                        if (verticalSpacer != null) {
                            // The spacer's weight shares the column's leftover height among all
                            // such spacer rows.
                            Spacer(Modifier.weight(1f))
                        } else {
                            // The row's own styling is applied after fillMaxWidth, so it acts on
                            // the full-width row.
                            val rowModifier = Modifier.fillMaxWidth().applyStyling(row.styling)
                            val verticalAlignment =
                                row.styling?.rowStyle?.toVerticalAlignment() ?: Alignment.CenterVertically
                            val horizontalArrangement =
                                row.styling?.rowStyle?.toHorizontalArrangement() ?: Arrangement.Start
                            Row(
                                modifier = rowModifier,
                                horizontalArrangement = horizontalArrangement,
                                verticalAlignment = verticalAlignment
                            ) {
                                // Each label is rendered with the product state from viewModel,
                                // three one-argument callbacks from dataHolder, callbackHolder and
                                // listener, and the two-argument callback from onSave.
                                row.row?.fastForEach { labelDetails ->
                                    renderLabel(
                                        viewModel as ProductState,
                                        labelDetails,
                                        dataHolder as (Any?) -> Unit,
                                        callbackHolder as (Any?) -> Unit,
                                        listener as (Any?) -> Unit,
                                        onSave as (Any?, Any?) -> Unit
                                    )
                                }
                            }
                        }
                    }
                }
                // The action buttons are overlaid on the box after the column, so they draw above
                // the grid.
                val action = view?.action
                if (action != null) {
                    // The theme's bottom slot maps to BottomCenter. mapOf keeps insertion order,
                    // so the buttons are composed in the order listed, and a later one draws over
                    // an earlier one if they overlap.
                    val mappedContent = mapOf<Alignment, SuperActionContent?>(
                        Alignment.TopStart to action.topStart,
                        Alignment.TopEnd to action.topEnd,
                        Alignment.BottomStart to action.bottomStart,
                        Alignment.BottomEnd to action.bottomEnd,
                        Alignment.BottomCenter to action.bottom
                    )
                    for ((position, content) in mappedContent) {
                        // Empty slots are skipped, so an action that fills only some corners draws
                        // only those buttons.
                        if (content != null) {
                            // The position is passed both as the alignment modifier and as a value
                            // the button itself receives. The button gets the same three
                            // one-argument callbacks as the labels, but not the two-argument
                            // onSave.
                            SuperActionButton(
                                with(boxScope) { Modifier.align(position) },
                                viewModel as ProductState,
                                content,
                                position,
                                dataHolder as (Any?) -> Unit,
                                callbackHolder as (Any?) -> Unit,
                                listener as (Any?) -> Unit
                            )
                        }
                    }
                }
            }
            else -> {
                // Login/register fields. dataHolder is the FocusManager, callbackHolder the
                // field-change callback, listener the country picker and onSave the
                // country-selected callback. The theme in viewModel may be null.
                val loginState = stateHolder as LoginRegisterState
                val loginTheme = viewModel as LoginTheme?
                val focusManager = dataHolder as FocusManager
                val onFieldChange = callbackHolder as (UserTextFieldPurpose?, String) -> Unit
                // Fields are spaced by loginFieldSpacing and grouped in the vertical center of the
                // column.
                Column(
                    verticalArrangement = Arrangement.spacedBy(loginFieldSpacing, Alignment.CenterVertically)
                ) {
                    // The fields always appear in a fixed order (first name, last name, date of
                    // birth, phone), whatever order the state list has. A missing purpose hides
                    // its field, and find uses only the first match when a purpose repeats.
                    val firstname = loginState.fields.find { it.purpose == UserTextFieldPurpose.FIRSTNAME }
                    if (firstname != null) {
                        val value = firstname.value
                        // The text field and hint themes are generated again for each field. With
                        // a null theme both are null, and the icon is turned off.
                        val customTextFieldTheme = loginTheme?.generateTextFieldTheme()
                        val isError = !firstname.isValid
                        // First name, last name and date of birth all use the same
                        // supporting-label resource.
                        val supportingLabel = stringResource(2131953597)
                        val label = stringResource(2131952380)
                        val customHintTheme = loginTheme?.generateHintLabelTheme()
                        // ImeAction.Next together with onAny moves focus down, so any keyboard
                        // action advances to the next field.
                        ThemedTextField(
                            value = value,
                            isError = isError,
                            supportLabel = supportingLabel,
                            label = label,
                            hintLabelTheme = customHintTheme,
                            textFieldTheme = customTextFieldTheme,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onAny = { focusManager.moveFocus(FocusDirection.Down) }),
                            useIcon = loginTheme?.useIconInTextField ?: false,
                            icon = firstNameIcon,
                            onValueChange = { onFieldChange(firstname.purpose, it) }
                        )
                    }
                    val lastname = loginState.fields.find { it.purpose == UserTextFieldPurpose.LASTNAME }
                    if (lastname != null) {
                        val value = lastname.value
                        val customTextFieldTheme = loginTheme?.generateTextFieldTheme()
                        val isError = !lastname.isValid
                        val label = stringResource(2131953166)
                        val supportingLabel = stringResource(2131953597)
                        val customHintTheme = loginTheme?.generateHintLabelTheme()
                        ThemedTextField(
                            value = value,
                            isError = isError,
                            supportLabel = supportingLabel,
                            label = label,
                            hintLabelTheme = customHintTheme,
                            textFieldTheme = customTextFieldTheme,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onAny = { focusManager.moveFocus(FocusDirection.Down) }),
                            useIcon = loginTheme?.useIconInTextField ?: false,
                            icon = lastNameIcon,
                            onValueChange = { onFieldChange(lastname.purpose, it) }
                        )
                    }
                    // Date of birth takes positional arguments, so their order must match
                    // DateOfBirthField's parameters. Unlike the text fields, the icon flag is
                    // passed as a nullable value without the false default.
                    val dateOfBirth = loginState.fields.find { it.purpose == UserTextFieldPurpose.DOB }
                    if (dateOfBirth != null) {
                        val value = dateOfBirth.value
                        val customTextFieldTheme = loginTheme?.generateTextFieldTheme()
                        val isError = !dateOfBirth.isValid
                        val supportLabel = stringResource(2131953597)
                        val customHintTheme = loginTheme?.generateHintLabelTheme()
                        val label = stringResource(2131952241)
                        val useIconInTextField = loginTheme?.useIconInTextField
                        val infoModalTitle = stringResource(2131953454)
                        val infoModalContent = stringResource(2131952772)
                        DateOfBirthField(
                            value,
                            customTextFieldTheme,
                            isError,
                            supportLabel,
                            label,
                            customHintTheme,
                            useIconInTextField,
                            dateOfBirthIcon,
                            infoModalTitle,
                            infoModalContent,
                            { onFieldChange(dateOfBirth.purpose, it) }
                        )
                    }
                    // Edits are reported with the fixed PHONE_NUMBER purpose. This equals the
                    // field's own purpose, because the field was found by that purpose.
                    val phoneNumber = loginState.fields.find { it.purpose == UserTextFieldPurpose.PHONE_NUMBER }
                    if (phoneNumber != null) {
                        val phoneNumberUtil = PhoneNumberUtil.getInstance()
                        // Only the enabled style of the generated theme is used, with its
                        // placeholder replaced by the hint label theme. The result is null when
                        // there is no theme or it has no enabled style.
                        val phoneTextFieldTheme = loginTheme?.let { theme ->
                            theme.generateTextFieldTheme()?.enabled?.copy(placeholder = theme.generateHintLabelTheme())
                        }
                        val regionInfo = LocalRegionInfo.current
                        // No enabled flag is passed here, unlike the account screens.
                        PhoneNumberField(
                            textFieldTheme = phoneTextFieldTheme,
                            regionInfo = regionInfo,
                            countryCode = loginState.phoneCountryCode,
                            countryPicker = listener as CountryPicker,
                            phoneNumberUtil = phoneNumberUtil,
                            isError = !phoneNumber.isValid,
                            errorMessage = phoneNumber.errorMessage,
                            onValueChange = { onFieldChange(UserTextFieldPurpose.PHONE_NUMBER, it) },
                            onCountrySelected = onSave as (Any?) -> Unit
                        )
                    }
                }
            }
        }
    }

    /**
     * Slots: stateHolder is the AccountDetailsState, viewModel the optional theme, dataHolder the
     * field-change callback, callbackHolder the country picker, listener the country-selected
     * callback and onSave a no-argument save action.
     */
    @Composable
    private fun renderAccountDetailsItem() {
        val state = stateHolder as AccountDetailsState
        val theme = viewModel as AccountDetailsTheme?
        val onFieldChange = dataHolder as (UserTextFieldPurpose?, String) -> Unit
        // Every heading and button text is uppercased with the state's locale and not the device
        // default.
        val currentLocale = state.currentLocale
        Row(
            modifier = Modifier
                .fillMaxSize()
                .applyBackground("#FFFFFF", RectangleShape)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 24.dp, end = 24.dp)
            ) {
                Spacer(Modifier.height(20.dp))
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131953161).uppercase(currentLocale),
                    theme = theme?.sectionTitle
                )
                Spacer(Modifier.height(12.dp))
                // Each field is drawn only if its purpose exists in the state, together with its
                // heading and the 16dp gap after it. The order is fixed: first name, last name,
                // phone.
                val firstnameInputData = state.fields.find { it.purpose == UserTextFieldPurpose.FIRSTNAME }
                if (firstnameInputData != null) {
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2131952380).uppercase(currentLocale),
                        theme = theme?.textFieldLabel
                    )
                    val value = firstnameInputData.value
                    // Name fields are disabled while a submit is in progress.
                    val enabled = !state.isSubmitting
                    val isError = !firstnameInputData.isValid
                    // The field's error message is shown as its support label.
                    val supportLabel = firstnameInputData.errorMessage
                    val textFieldTheme = theme?.textFieldTheme
                    // Both the enabled and disabled styles are overridden with a white background
                    // and a width-1 black bottom border, so the field looks the same in either
                    // state. The result is null if the theme or its text field theme is missing.
                    val fieldTheme = if (theme != null && textFieldTheme != null) {
                        textFieldTheme.copy(
                            enabled = theme.textFieldTheme?.enabled?.copy(
                                backgroundColor = "#FFFFFF",
                                borderStyle = BorderStyle(bottom = BorderStyle(color = "#000000", width = 1))
                            ),
                            disabled = theme.textFieldTheme?.disabled?.copy(
                                backgroundColor = "#FFFFFF",
                                borderStyle = BorderStyle(bottom = BorderStyle(color = "#000000", width = 1))
                            )
                        )
                    } else {
                        null
                    }
                    // Capitalization.Words capitalizes each word of a name as it is typed.
                    ThemedTextField(
                        enabled = enabled,
                        value = value,
                        isError = isError,
                        supportLabel = supportLabel,
                        textFieldTheme = fieldTheme,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        onValueChange = { onFieldChange(firstnameInputData.purpose, it) }
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // The same styling and enabling rules as for the first name apply here.
                val lastnameInputData = state.fields.find { it.purpose == UserTextFieldPurpose.LASTNAME }
                if (lastnameInputData != null) {
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2131953166).uppercase(currentLocale),
                        theme = theme?.textFieldLabel
                    )
                    val value = lastnameInputData.value
                    val enabled = !state.isSubmitting
                    val isError = !lastnameInputData.isValid
                    val supportLabel = lastnameInputData.errorMessage
                    val textFieldTheme = theme?.textFieldTheme
                    val fieldTheme = if (theme != null && textFieldTheme != null) {
                        textFieldTheme.copy(
                            enabled = theme.textFieldTheme?.enabled?.copy(
                                backgroundColor = "#FFFFFF",
                                borderStyle = BorderStyle(bottom = BorderStyle(color = "#000000", width = 1))
                            ),
                            disabled = theme.textFieldTheme?.disabled?.copy(
                                backgroundColor = "#FFFFFF",
                                borderStyle = BorderStyle(bottom = BorderStyle(color = "#000000", width = 1))
                            )
                        )
                    } else {
                        null
                    }
                    ThemedTextField(
                        enabled = enabled,
                        value = value,
                        isError = isError,
                        supportLabel = supportLabel,
                        textFieldTheme = fieldTheme,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        onValueChange = { onFieldChange(lastnameInputData.purpose, it) }
                    )
                    Spacer(Modifier.height(16.dp))
                }
                val phoneInputData = state.fields.find { it.purpose == UserTextFieldPurpose.PHONE_NUMBER }
                if (phoneInputData != null) {
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2131953162).uppercase(currentLocale),
                        theme = theme?.textFieldLabel
                    )
                    // Only one style is chosen, based on canEditPhoneNumber, with null counted as
                    // editable. It gets the same white background and black bottom border as the
                    // name fields.
                    val phoneTextFieldTheme = if (theme?.canEditPhoneNumber != false) {
                        theme?.textFieldTheme?.enabled?.copy(
                            backgroundColor = "#FFFFFF",
                            borderStyle = BorderStyle(bottom = BorderStyle(color = "#000000", width = 1))
                        )
                    } else {
                        theme?.textFieldTheme?.disabled?.copy(
                            backgroundColor = "#FFFFFF",
                            borderStyle = BorderStyle(bottom = BorderStyle(color = "#000000", width = 1))
                        )
                    }
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    // The phone field's enabled state depends only on canEditPhoneNumber, not on
                    // isSubmitting, so it stays editable during a submit while the name fields are
                    // disabled.
                    val enabled = theme?.canEditPhoneNumber != false
                    val regionInfo = LocalRegionInfo.current
                    PhoneNumberField(
                        textFieldTheme = phoneTextFieldTheme,
                        enabled = enabled,
                        regionInfo = regionInfo,
                        countryCode = state.phoneCountryCode,
                        countryPicker = callbackHolder as CountryPicker,
                        phoneNumberUtil = phoneNumberUtil,
                        isError = !phoneInputData.isValid,
                        errorMessage = phoneInputData.errorMessage,
                        onValueChange = { onFieldChange(phoneInputData.purpose, it) },
                        onCountrySelected = listener as (Any?) -> Unit
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // The save button is the only weighted child in this row. A 0.5 weight is
                // therefore the whole weight total, and the button takes all the width left inside
                // the 12dp side padding.
                Row(modifier = Modifier.padding(start = 12.dp, end = 12.dp)) {
                    val saveModifier = Modifier.weight(0.5f)
                    val saveText = stringResource(2131953630).uppercase(currentLocale)
                    // onSave must be a no-argument function here, or the cast throws.
                    val onSaveClick = onSave as () -> Unit
                    ThemedLabel(
                        modifier = saveModifier,
                        text = saveText,
                        theme = theme?.save,
                        onClick = { onSaveClick() }
                    )
                }
                // A fixed 30dp gap closes the column after the save row.
                Spacer(Modifier.height(30.dp))
            }
        }
    }
}
