package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import account.ViewState
import androidx.compose.ui.graphics.RectangleShape
import app.compose.call
import app.image2.ThemedImage
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.account.AccountThemeHeader
import util.applyBackground
import app.storepassword.StorePasswordData
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.config.StorePasswordTheme

/**
 * Lazy item content of two lists, told apart by [kind]; [first] to [fifth] are the captured values,
 * cast back to the types that body reads.
 *
 * The store password form's last lazy item (app.data.loaders.MultiActionHandler kind 6, after the
 * title and the field; its caller names no kind, so it is [PASSWORD] here): the theme's password
 * button, which checks the entered text with checkPassword; a right password runs onUnlocked, a
 * wrong one shows the wrong-password line above the button until the next try.
 *
 * Kind 2: the account list's header (app.settings.ui.LazyColumnContent): the header image and, for
 * a known customer, the header label and the user's name in the header's value style.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaHost(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    constructor(
        checkPassword: kotlin.jvm.functions.Function1<Any?, Any?>,
        data: StorePasswordData,
        onUnlocked: kotlin.jvm.functions.Function0<Unit?>,
        theme: StorePasswordTheme,
        passwordState: MutableState<*>,
    ) : this(checkPassword, data, onUnlocked, theme, passwordState, PASSWORD)

    private val checkPassword get() = first as kotlin.jvm.functions.Function1<Any?, Any?>
    private val data get() = second as StorePasswordData
    private val onUnlocked get() = third as kotlin.jvm.functions.Function0<Unit?>
    private val theme get() = fourth as StorePasswordTheme
    private val passwordState get() = fifth as MutableState<*>

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            PASSWORD -> composer.call { PasswordButton() }
            2 -> composer.call { AccountHeader(first as Customer?, second as AccountThemeHeader, fourth as ViewState) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * The account header on the header's background: its image, then, once a customer is known,
     * the header label and the user's name. The login prompt for a guest is the next item.
     */
    @Composable
    private fun AccountHeader(customer: Customer?, header: AccountThemeHeader, user: ViewState) {
        Column(modifier = Modifier.fillMaxWidth().applyBackground(header.backgroundColor, RectangleShape)) {
            header.image?.let { ThemedImage(url = it.url, imageTheme = it) }
            if (customer != null) {
                header.headerLabel?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
                ThemedLabel(text = user.name, theme = header.values)
            }
        }
    }

    @Composable
    private fun PasswordButton() {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (data.wrongPassword.value) {
                ThemedLabel(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.lock_password_wrong))
            }
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = theme.passwordCta?.text ?: stringResource(R.string.lock_enter),
                theme = theme.passwordCta,
                onClick = {
                    val right = checkPassword.invoke(passwordState.value) == true
                    data.wrongPassword.value = !right
                    if (right) onUnlocked.invoke()
                },
            )
        }
    }

    private companion object {
        const val PASSWORD = -1
    }
}
