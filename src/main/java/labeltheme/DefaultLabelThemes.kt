package labeltheme

import app.theme.defaults.DefaultThemes
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle

/** The variation line's label theme where a cell theme gives none: white and medium weight, as the cell's other fallbacks. */
fun defaultVariationLabelTheme(): LabelTheme = LabelTheme(textStyle = TextStyle("medium", 14, "#FFFFFF", false))

/** The quantity picker's label theme where a cell theme gives none: the default picker's quantity label. */
fun defaultQuantityPickerLabelTheme(): LabelTheme? = DefaultThemes.quantityPicker.quantity
