package topbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorravex.android.R

/** Fixed contents of the top bars' buttons. */
object TopBarContent {

    /** The bundled back arrow, in its own colours. */
    val backArrow: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_nav_back), null, Modifier.size(24.dp), Color.Unspecified)
    }
}
