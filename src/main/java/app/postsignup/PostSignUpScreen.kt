package app.postsignup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.VennNavigator
import app.ui.label.ThemedLabel
import com.dorravex.android.R

/**
 * The page shown after sign up: it tells the customer they are signed in, and its button closes
 * the page (which can't be cancelled otherwise).
 */
@Composable
fun PostSignUpScreen(router: VennNavigator) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ThemedLabel(text = stringResource(R.string.user_signed_in))
        ThemedLabel(text = stringResource(android.R.string.ok), onClick = { router.closeScreen() })
    }
}
