@file:JvmName("PaddingValuesKt")

package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.base.Padding

/** The theme's [padding] as Compose padding values (left and right as start and end); none is zero. */
fun paddingValues(padding: Padding?): PaddingValues {
    val values = padding ?: Padding()
    return PaddingValues(start = values.left.dp, top = values.top.dp, end = values.right.dp, bottom = values.bottom.dp)
}
