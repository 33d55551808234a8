/*
 * Lays out LoungeIntegrationView with five messengers in a space 200 px wide with unbounded
 * height. It checks where each button lands and that a tap reports its messenger. The listener and
 * data are set before measure and layout, and child positions are read back afterward.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.view.View
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "mdpi")
class LoungeIntegrationViewTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun buttonsAreSpreadOverBalancedCenteredRowsAndATapReportsItsContact() {
        val clicked = mutableListOf<Contact>()
        val messengers = listOf("kakao", "line", "instagram", "whatsapp", "telegram").map { AppMessenger(it, it) }
        val view = LoungeIntegrationView(context).apply {
            itemClickListener = OnIntegrationClickListener { clicked += it }
            appMessengers = messengers
        }
        // 44 px buttons, 8 px apart: four would fit in 200 px, but five go in rows of three and two.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val children = (0 until view.childCount).map { view.getChildAt(it) }
        // A row of three takes 3*44 + 2*8 = 148 px, leaving 52 px, so it starts at 26 and steps by
        // 52. The row of two is 96 px wide and starts at 52.
        assertEquals(listOf(26, 78, 130, 52, 104), children.map { it.left })
        assertEquals(List(5) { 44 }, children.map { it.width })
        val rowHeight = children[0].measuredHeight
        // The second row starts one row height plus the 8 px gap down.
        assertEquals(listOf(0, 0, 0, rowHeight + 8, rowHeight + 8), children.map { it.top })
        assertEquals(200, view.measuredWidth)
        // The height is two rows plus one gap, and the width takes the exact spec.
        assertEquals(2 * rowHeight + 8, view.measuredHeight)

        (children[3] as IntegrationAppButton).binding.root.performClick()
        assertEquals(listOf(messengers[3]), clicked)
    }
}
