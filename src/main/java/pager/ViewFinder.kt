/*
 * Extension helpers that look up child views of SecondLayerView by fixed resource ids. They type
 * the results as the toolbar, view pager, app bar, header and footer widgets, which saves each
 * caller from repeating the id and cast.
 */
package pager

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader

internal fun SecondLayerView.findToolbar() = findViewById<Toolbar>(R.id.toolbar)

internal fun SecondLayerView.findViewPager() = findViewById<ViewPager>(R.id.pager)

internal fun SecondLayerView.findAppBarLayout() = findViewById<AppBarLayout>(R.id.appbar)
internal fun SecondLayerView.findUCSecondLayerHeader() = findViewById<UCSecondLayerHeader>(R.id.header)
internal fun SecondLayerView.findUCSecondLayerFooter() = findViewById<UCSecondLayerFooter>(R.id.footer)
