/*
 * Maps each Alignment to a LabelAlignment; Left and Right collapse onto Start and End, so both
 * spellings render alike.
 */
package com.dorravex.model.extension

import com.dorravex.model.config.Alignment
import com.dorravex.model.theme.base.LabelAlignment

fun Alignment.toLabelAlignment() = when (this) {
    Alignment.Left -> LabelAlignment.Start
    Alignment.Center -> LabelAlignment.Center
    Alignment.Right -> LabelAlignment.End
    Alignment.Start -> LabelAlignment.Start
    Alignment.End -> LabelAlignment.End
}
