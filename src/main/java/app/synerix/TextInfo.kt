/*
 * Holds an optional label theme and optional explicit text as detail info.
 */
package app.synerix

import com.dorravex.model.theme.base.LabelTheme

data class TextInfo(
    val labelTheme: LabelTheme?,
    val explicitText: String?,
) : SuperDetailInfo()
