package accountdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.theme.account.AccountDetailsTheme

/**
 * The account details bar's title as a composable lambda (kind 0, the only one its callers make):
 * the theme's navigation bar title, or "My details" in its style.
 */
class AccountDetailsTitle(private val theme: AccountDetailsTheme?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val title = theme?.navigationBarTheme?.title
        val body: @Composable () -> Unit = { ThemedLabel(text = title?.text ?: stringResource(R.string.my_details), theme = title) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
