package app.compose.lambdas2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle

/** Content of an extended floating action button: a label in white, medium, size 14 text. */
internal val ChatButtonScopeContent: @Composable RowScope.() -> Unit = {
    LabelButton(
        buttonText = stringResource(R.string.save_my_resuts),
        labelTheme = LabelTheme(textStyle = TextStyle("medium", 14, "#FFFFFF")),
    )
}
