/*
 * Exposes DateOfBirthField to callers that pass a Composer and masks. Content hands its eleven
 * values, in the same order, to DateOfBirthField inside composer.call.
 */
package account

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.compose.call
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import textfield.DateOfBirthField

/** The account's hinted text field as app.compose2.ProductCellComposableLambda restarts it, in the Compose compiler's shape. */
object AccountTextField {

    /** [DateOfBirthField] with its eleven parameters in their order. */
    @JvmStatic
    fun Content(
        value: String?,
        textFieldTheme: TextFieldTheme?,
        isError: Boolean,
        supportLabel: String?,
        label: String?,
        hintLabelTheme: LabelTheme?,
        useIconInTextField: Boolean?,
        icon: Painter?,
        infoModalTitle: String,
        infoModalContent: String,
        onValueChange: (String) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ) = composer.call {
        // Arguments go by position, so reordering DateOfBirthField's parameters of the same type,
        // such as its several String values, would shift values without any compile error.
        DateOfBirthField(
            value, textFieldTheme, isError, supportLabel, label, hintLabelTheme, useIconInTextField, icon,
            infoModalTitle, infoModalContent, onValueChange,
        )
    }
}
