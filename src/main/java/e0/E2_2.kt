@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.call
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for F2_2.b; the first flags word is forced odd, the second goes through E
 * unchanged and p is passed as is.
 */
class E2_2(
    @JvmField val a: String,
    @JvmField val b: Modifier,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: FontWeight,
    @JvmField val f: Long,
    val g: TextAlign?,
    @JvmField val h: Long,
    @JvmField val i: Int,
    @JvmField val j: Boolean,
    @JvmField val k: Int,
    @JvmField val l: Int,
    // Not stored; null is passed in its place on restart.
    ignored: Any?,
    @JvmField val m: TextStyle,
    @JvmField val n: Int,
    @JvmField val o: Int,
    @JvmField val p: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Material's Text with this composer: c the colour, d the font size, f the letter spacing
        // and h the line height packed, i the overflow; no text layout callback on restart.
        composer!!.call {
            Text(
                a, b, Color(c.toULong()), TextUnit(d), fontWeight = e, letterSpacing = TextUnit(f),
                textAlign = g, lineHeight = TextUnit(h), overflow = TextOverflow(i), softWrap = j,
                maxLines = k, minLines = l, onTextLayout = null, style = m,
            )
        }
    }
}
