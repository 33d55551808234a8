package app.compose.lambdas2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle

/** Content of an extended floating action button: a label in white, medium, size 14 text. */
internal val ChatButtonScopeContent: @Composable RowScope.() -> Unit = {
    ThemedLabel(
        text = stringResource(R.string.save_my_resuts),
        theme = LabelTheme(textStyle = TextStyle("medium", 14, "#FFFFFF")),
    )
}
