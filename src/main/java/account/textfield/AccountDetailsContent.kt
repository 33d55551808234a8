/*
 * Builds the rows of a lazy Compose list for account details, as a LazyListScope receiver function
 * that adds one item per call in a fixed order. A private kind value, set only by which public
 * constructor is used, chooses between a short four-item layout and a longer form layout. The
 * state, theme and callbacks are stored as fields and handed to each item's content object, so
 * every row renders from the same AccountDetailsState and reports through the same callbacks. In
 * the longer layout, each input section appears only when the state holds a field with the
 * matching purpose.
 */
package account.textfield

import app.account.AccountDetailsItems
import app.account.AccountDetailsState
import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.account.AccountDetailsTheme
import preferences.AppPreferences
import app.compose.screens.ScreenContentRenderer
import app.booking.ui.ScreenContentLambda2
import app.booking.ui.ScreenContentLambda3

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a list-builder lambda
 * is expected; kind is 0 or 1 from the public constructors, and any other value would take the
 * else branch like 1.
 */
class AccountDetailsContent private constructor(
    @JvmField val kind: Int,
    @JvmField val inputFields: AccountDetailsState,
    @JvmField val theme: AccountDetailsTheme?,
    @JvmField val onValueChange: ((UserTextFieldInputData, String) -> Unit)?,
    @JvmField val errors: AppPreferences?,
    @JvmField val onSelect: ((UserTextFieldInputData) -> Unit)?,
    @JvmField val onEdit: (() -> Unit)?,
    @JvmField val onCancel: (() -> Unit)?
) : (LazyListScope) -> Unit {

    /**
     * The two public constructors differ only in parameter order, so the compiler picks one from
     * where the arguments sit; putting onEdit right after theme selects kind 0, and swapping
     * argument positions switches the layout.
     */
    constructor(
        inputFields: AccountDetailsState,
        theme: AccountDetailsTheme?,
        onEdit: (() -> Unit)?,
        onValueChange: ((UserTextFieldInputData, String) -> Unit)?,
        errors: AppPreferences?,
        onSelect: ((UserTextFieldInputData) -> Unit)?,
        onCancel: (() -> Unit)?
    ) : this(0, inputFields, theme, onValueChange, errors, onSelect, onEdit, onCancel)

    /**
     * Putting onValueChange right after theme selects kind 1, the full field layout.
     */
    constructor(
        inputFields: AccountDetailsState,
        theme: AccountDetailsTheme?,
        onValueChange: ((UserTextFieldInputData, String) -> Unit)?,
        errors: AppPreferences?,
        onSelect: ((UserTextFieldInputData) -> Unit)?,
        onEdit: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) : this(1, inputFields, theme, onValueChange, errors, onSelect, onEdit, onCancel)

    @Override
    override fun invoke(lazyListScope: LazyListScope) {
        // Items appear on screen in the order they are added here, so moving a call moves the row.
        when(kind) {
            0 -> {
                lazyListScope.item(content = LazyDividers.top)
                // The short layout's header receives onEdit but none of the input callbacks.
                lazyListScope.item(content = ScreenContentLambda2(inputFields, theme, onEdit, 8))
                lazyListScope.item(content = LazyDividers.afterHeader)
                // One item receives every input callback plus onCancel.
                lazyListScope.item(
                    content = ScreenContentLambda3(
                        inputFields,
                        theme,
                        onValueChange,
                        errors,
                        onSelect,
                        onCancel,
                        2
                    )
                )
            }
            else -> {
                lazyListScope.item(content = LazyFieldDividers.top)
                // These rows get only the theme and an index, so they do not read the state or any
                // callback.
                lazyListScope.item(content = AccountDetailsItems(theme, 5))
                lazyListScope.item(content = AccountDetailsItems(theme, 6))
                lazyListScope.item(content = LazyFieldDividers.afterHeader)
                lazyListScope.item(content = AccountDetailsItems(theme, 7))
                lazyListScope.item(content = LazyFieldDividers.beforeEditor)
                // This is the only item above the inputs that gets the state and onValueChange.
                lazyListScope.item(
                    content = ScreenContentLambda2(
                        inputFields,
                        theme,
                        onValueChange,
                        9
                    )
                )
                lazyListScope.item(content = LazyFieldDividers.afterEditor)
                lazyListScope.item(content = AccountDetailsItems(theme, 8))
                lazyListScope.item(content = LazyFieldDividers.betweenNotes)
                lazyListScope.item(content = AccountDetailsItems(theme, 9))
                lazyListScope.item(content = LazyFieldDividers.beforeInputs)

                // firstOrNull uses only the first field with this purpose and ignores any
                // duplicates; when none exists, the label, dividers and input for this section are
                // all left out, so the list gets shorter instead of showing an empty input.
                inputFields.fields.firstOrNull { it.purpose == UserTextFieldPurpose.FIRSTNAME }?.let {
                    lazyListScope.item(content = AccountDetailsItems(theme, 10))
                    lazyListScope.item(content = LazyFieldDividers.beforeFirstNameInput)
                    lazyListScope.item(
                        content = UserTextFieldItem(
                            it,
                            inputFields,
                            theme,
                            onValueChange,
                            1
                        )
                    )
                    lazyListScope.item(content = LazyFieldDividers.afterFirstNameInput)
                }
                // Each section is checked on its own, so a missing first name does not affect
                // whether the last name section appears.
                inputFields.fields.firstOrNull { it.purpose == UserTextFieldPurpose.LASTNAME }?.let {
                    lazyListScope.item(content = AccountDetailsItems(theme, 1))
                    lazyListScope.item(content = LazyFieldDividers.beforeLastNameInput)
                    lazyListScope.item(
                        content = UserTextFieldItem(
                            it,
                            inputFields,
                            theme,
                            onValueChange,
                            0
                        )
                    )
                    lazyListScope.item(content = LazyFieldDividers.afterLastNameInput)

                }
                // Unlike the name inputs, the phone input also receives errors and onSelect.
                inputFields.fields.firstOrNull { it.purpose == UserTextFieldPurpose.PHONE_NUMBER }?.let {
                    lazyListScope.item(content = AccountDetailsItems(theme, 2))
                    lazyListScope.item(content = LazyFieldDividers.beforePhoneInput)
                    lazyListScope.item(
                        content = ScreenContentLambda3(
                            theme,
                            inputFields,
                            it,
                            errors,
                            onValueChange,
                            onSelect,
                            3
                        )
                    )
                    lazyListScope.item(content = LazyFieldDividers.afterPhoneInput)
                }
                // The date inputs use UserTextFieldHintItem, which gets the single field but not
                // the whole state.
                inputFields.fields.firstOrNull { it.purpose == UserTextFieldPurpose.DOB }?.let {
                    lazyListScope.item(content = AccountDetailsItems(theme, 3))
                    lazyListScope.item(content = LazyFieldDividers.beforeDobInput)
                    lazyListScope.item(
                        content = UserTextFieldHintItem(
                            it,
                            theme,
                            onValueChange,
                            0
                        )
                    )
                    lazyListScope.item(content = LazyFieldDividers.afterDobInput)
                }
                inputFields.fields.firstOrNull { it.purpose == UserTextFieldPurpose.ANNIVERSARY_DATE }?.let {
                    lazyListScope.item(content = AccountDetailsItems(theme, 4))
                    lazyListScope.item(content = LazyFieldDividers.beforeAnniversaryInput)
                    lazyListScope.item(
                        content = UserTextFieldHintItem(
                            it,
                            theme,
                            onValueChange,
                            1
                        )
                    )
                    lazyListScope.item(content = LazyFieldDividers.afterAnniversaryInput)
                }

                // The footer is always added; with an empty fields list, kind 1 goes straight from
                // the static rows to this footer, which gets both onEdit and onCancel.
                lazyListScope.item(content = LazyFieldDividers.beforeFooter)
                lazyListScope.item(content = ScreenContentRenderer(theme, onEdit, inputFields, onCancel, 6))
                lazyListScope.item(content = LazyFieldDividers.bottom)
            }
        }
    }
}
