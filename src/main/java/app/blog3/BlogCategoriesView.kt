package app.blog3

import Cl.f_2
import El.b_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.support.AccountScreenComposables
import app.ui.binding.ComposeFrameBinding
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme
import config.VennConfig

class BlogCategoriesView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), b_2 {
    /**
     * Created lazily on the first h0() call and then reused for the life of the view.
     */
    private var itemsState: f_2? = null
    override fun h0(): Any {
        if (itemsState == null) itemsState = f_2(this)
        return itemsState!!.h0()
    }

    lateinit var vennConfig: VennConfig
    lateinit var binding: ComposeFrameBinding
    var hasContent: Boolean = false
    /**
     * binding and vennConfig are lateinit, so both must be assigned before this is called or it
     * throws. Each call replaces the previous compose content.
     */
    fun setItems(items: List<ColoredSquareGridItem>) {
        binding.composeView.visibility = View.VISIBLE
        binding.composeView.setContent {
            val themeState = VennStyles.getTheme(
                themeConfig = vennConfig.getThemeConfig().getBlogTheme(),
                infoConfig = vennConfig.getInfoConfig(),
                preSetTheme = ScreenConfigurations.BlogTheme
            )
            // A theme that is not a BlogTheme, or is null, yields null categories rather than a
            // cast failure.
            val categories = (themeState.theme as BlogTheme?)?.categoriesList
            AccountScreenComposables.BlogCategories(
                items = items,
                theme = categories,
                host = binding.composeView
            )
        }
    }

}
