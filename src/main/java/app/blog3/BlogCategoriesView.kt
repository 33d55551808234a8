/*
 * Hosts a Compose-drawn blog category grid inside a FrameLayout that also acts as a Hilt generated
 * component manager. generatedComponent builds its ViewComponentManager on the first call and
 * returns that manager's component from then on. Callers must assign vennConfig and binding before
 * calling setItems. setItems shows the binding's root ComposeView and sets its content: it
 * resolves the blog theme from the config, takes the categories list from that theme and hands it
 * to BlogGrid with the items.
 */
package app.blog3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.support.BlogGrid
import app.ui.binding.ComposeFrameBinding
import androidx.compose.ui.platform.ComposeView
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme
import config.VennConfig
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class BlogCategoriesView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), GeneratedComponentManager<Any> {
    /**
     * Created lazily on the first generatedComponent() call and then reused for the life of the view.
     */
    private var itemsState: ViewComponentManager? = null
    override fun generatedComponent(): Any {
        if (itemsState == null) itemsState = ViewComponentManager(this, false)
        return itemsState!!.generatedComponent()
    }

    lateinit var vennConfig: VennConfig
    lateinit var binding: ComposeFrameBinding
    var hasContent: Boolean = false
    fun setItems(items: List<ColoredSquareGridItem>) {
        // The cast expects the binding's root to be a ComposeView; any other root type throws
        // ClassCastException.
        val composeView = binding.root as ComposeView
        composeView.visibility = View.VISIBLE
        composeView.setContent {
            val themeState = VennStyles.getTheme(
                screen = vennConfig.getThemeConfig().blogTheme,
                infoConfig = vennConfig.getInfoConfig(),
                configuration = ScreenConfigurations.BlogTheme
            )
            // A null theme gives null categories, which BlogGrid receives as is, while a non-null
            // theme of another type makes the cast throw.
            val categories = (themeState.theme as BlogTheme?)?.categoriesList
            BlogGrid(
                items = items,
                blogTheme = categories,
                composeView = composeView
            )
        }
    }

}
