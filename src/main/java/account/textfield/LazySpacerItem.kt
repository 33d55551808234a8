/*
 * Supplies blank rows of fixed height for lazy list items, as a function of LazyItemScope,
 * Composer and change flags that draws an empty BoxContainer whose height is picked by index.
 * Twenty shared instances, for indexes 0 to 19, sit in the companion, so one object per height
 * slot can be reused instead of created anew.
 */
package account.textfield

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.content.BoxContainer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * index only picks the height; several indexes share the same height.
 */
class LazySpacerItem(@JvmField val index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer may skip: jump past this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Skipping keeps the earlier output, and the height lookup below is not run.
            composer.skipToGroupEnd()
        } else {
            // The value is applied as dp through .dp; for example, index 12 gives a 40 dp box, and
            // any index not listed, such as 20 or -1, falls back to 12 dp.
            val heightPx = when (index) {
                0 -> 18
                4, 12, 15 -> 40
                1, 2, 3, 9, 11, 16 -> 16
                6 -> 30
                8, 10, 14, 17, 18 -> 24
                5, 7, 13, 19 -> 12
                else -> 12
            }
            BoxContainer.content(
                composer,
                Modifier.height(heightPx.dp)
            )
        }
    }

    /**
     * Each spacerN field wraps index N.
     */
    companion object {
        @JvmField val spacer0 = LazySpacerItem(0)
        @JvmField val spacer1 = LazySpacerItem(1)
        @JvmField val spacer2 = LazySpacerItem(2)
        @JvmField val spacer3 = LazySpacerItem(3)
        @JvmField val spacer4 = LazySpacerItem(4)
        @JvmField val spacer5 = LazySpacerItem(5)
        @JvmField val spacer6 = LazySpacerItem(6)
        @JvmField val spacer7 = LazySpacerItem(7)
        @JvmField val spacer8 = LazySpacerItem(8)
        @JvmField val spacer9 = LazySpacerItem(9)
        @JvmField val spacer10 = LazySpacerItem(10)
        @JvmField val spacer11 = LazySpacerItem(11)
        @JvmField val spacer12 = LazySpacerItem(12)
        @JvmField val spacer13 = LazySpacerItem(13)
        @JvmField val spacer14 = LazySpacerItem(14)
        @JvmField val spacer15 = LazySpacerItem(15)
        @JvmField val spacer16 = LazySpacerItem(16)
        @JvmField val spacer17 = LazySpacerItem(17)
        @JvmField val spacer18 = LazySpacerItem(18)
        @JvmField val spacer19 = LazySpacerItem(19)
    }
}
