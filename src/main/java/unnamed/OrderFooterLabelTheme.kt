/*
 * Serializable styling for one footer row: an optional border plus separate label styles for its
 * title and value.
 */
package unnamed

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("OrderFooterLabelTheme")
data class OrderFooterLabelTheme(
    val border: BorderStyle? = null,
    val title: LabelTheme? = null,
    val value: LabelTheme? = null
)
