/*
 * Sizes a Modifier from an image theme, picking the rule by mode when invoked with a modifier, the
 * composer and change flags. Modes 0 and 1 derive one side from the other through the multiplier,
 * which defaults to 1.0. Mode 2 sets both sides, 3 only the height and 4 only the width. Any other
 * mode applies an aspect ratio built from the multiplier. Every branch wraps its work in its own
 * replace group and dereferences the theme and the fields it reads with !!, so those fields must
 * be set for the chosen mode.
 */
package app.image2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.base.ImageTheme

class ImageSizeModifier(
        private val imageTheme: ImageTheme?,
        private val mode: Int
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier = when (mode) {
        0 -> {
            p2.startReplaceGroup(-1812324726)
            val width = imageTheme!!.width!!
            val multiplier = imageTheme.multiplier ?: 1.0f
            // Example: width 100 with multiplier 1.5 gives 150 for the height, while the width still gets
            // the raw 100.
            val sized = p1.height((width * multiplier).dp).width(imageTheme.width!!.toFloat().dp)
            p2.endReplaceGroup()
            sized
        }
        1 -> {
            p2.startReplaceGroup(-1950890813)
            val height = imageTheme!!.height!!
            val multiplier = imageTheme.multiplier ?: 1.0f
            // Height is divided by the multiplier; height 90 with multiplier 1.5 gives 60 for
            // the width, while the height gets the raw 90.
            val sized = p1.width((height / multiplier).dp).height(imageTheme.height!!.toFloat().dp)
            p2.endReplaceGroup()
            sized
        }
        2 -> {
            p2.startReplaceGroup(-1696119300)
            // Both sides come straight from the theme, so width 120 and height 80 give a 120 by 80
            // dp box.
            val sized = p1.width(imageTheme!!.width!!.toFloat().dp).height(imageTheme.height!!.toFloat().dp)
            p2.endReplaceGroup()
            sized
        }
        3 -> {
            p2.startReplaceGroup(-1964957539)
            val sized = p1.height(imageTheme!!.height!!.toFloat().dp)
            p2.endReplaceGroup()
            sized
        }
        4 -> {
            p2.startReplaceGroup(1368396868)
            val sized = p1.width(imageTheme!!.width!!.toFloat().dp)
            p2.endReplaceGroup()
            sized
        }
        else -> {
            p2.startReplaceGroup(-683562489)
            // The ratio is width over height, so multiplier 1.5 gives about 0.667, two units wide
            // for every three high; true makes height constraints apply before width ones.
            val sized = p1.aspectRatio(1 / imageTheme!!.multiplier!!, true)
            p2.endReplaceGroup()
            sized
        }
    }
}
