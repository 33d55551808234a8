package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.call
import app.storepassword.StorePasswordData
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.config.StorePasswordTheme

/**
 * The store password form's last lazy item (app.data.loaders.MultiActionHandler kind 6, after the
 * title and the field): the theme's password button, which checks the entered text with
 * [checkPassword]; a right password runs [onUnlocked], a wrong one shows the wrong-password line
 * above the button until the next try.
 */
class ComposeLambdaHost(
    private val checkPassword: kotlin.jvm.functions.Function1<Any?, Any?>,
    private val data: StorePasswordData,
    private val onUnlocked: kotlin.jvm.functions.Function0<Unit?>,
    private val theme: StorePasswordTheme,
    private val passwordState: MutableState<*>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call { PasswordButton() }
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
}
