/*
 * Builds the composable slots for the account details screen from one optional
 * AccountDetailsTheme. topBarTitle is a ready-made lambda, and item(index) hands back a new lambda
 * for each list position. Each lambda reads the theme only when it is composed. Rows 1 to 4 and
 * the fallback row use the text field label style, rows 6 and 8 use the section title style, and
 * rows 7 and 9 use the message style. A null theme still yields localized labels, just without a
 * text theme.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.android.R
import com.dorravex.model.theme.account.AccountDetailsTheme

/**
 * Stateless apart from the theme it is given, so the same instance can serve every recomposition
 * of the screen.
 */
class AccountDetailsItems(private val theme: AccountDetailsTheme?) {

    // Title shown in the account details top bar
    val topBarTitle: @Composable RowScope.() -> Unit = {
        NonEmptyText(
            text = theme?.navigationBarTheme?.title?.text ?: "",
            textTheme = theme?.navigationBarTheme?.title,
            modifier = Modifier.fillMaxWidth()
        )
    }

    // Label of the account details list entry at the given position
    fun item(index: Int): @Composable LazyItemScope.() -> Unit = {
        when (index) {
            // Rows 1 to 4 label the first name, surname, email and phone fields, in that order.
            1 -> {
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.first_name_accessibility_label),
                    textTheme = theme?.textFieldLabel,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            2 -> {
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.surname_accessibility_label),
                    textTheme = theme?.textFieldLabel,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            3 -> {
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.email_placeholder),
                    textTheme = theme?.textFieldLabel,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            4 -> {
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.form_phone),
                    textTheme = theme?.textFieldLabel,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Only this row reads its text from the theme. It draws nothing when theme or
            // theme.title is null, so the list keeps its slot but the slot stays empty.
            5 -> {
                // A title font size of 0 hides the title
                theme?.title?.let {
                    // A missing fontSize (null) passes this check, so the title still shows. The
                    // text falls back to the localized account details title, and the extra 22dp
                    // above and 52dp below set it apart from the rows around it.
                    if (it.textStyle?.fontSize != 0) NonEmptyText(
                        text = it.text
                            ?: com.dorravex.model.utils.string(R.string.account_details_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 22.dp, bottom = 52.dp),
                        textTheme = it,
                    )
                }
            }

            // Rows 6 and 7 form the delete account section: a title followed by its explanatory
            // message.
            6 -> {
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.delete_account_section_title),
                    textTheme = theme?.sectionTitle,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            7 -> {
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.delete_account_section_message),
                    textTheme = theme?.message,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            8 -> {
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.update_password_section_title),
                    textTheme = theme?.sectionTitle,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Rows 8 and 9 repeat the same title-then-message pair for the update password
            // section.
            9 -> {
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.update_password_section_message),
                    textTheme = theme?.message,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            else -> {
                // Every index not matched above, including 0, negative numbers and anything past
                // 9, lands here and shows the phone number placeholder.
                NonEmptyText(
                    text = com.dorravex.model.utils.string(R.string.phone_number_placeholder),
                    textTheme = theme?.textFieldLabel,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

}
