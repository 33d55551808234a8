/*
 * Hosts the blog screen as a Compose view inside a fragment that keeps the bottom navigation
 * visible. Two arguments are read lazily through ArgumentSupplier by index: index 0 is cast to
 * Boolean and index 1 to a nullable Int, which becomes selectedTabId when the fragment attaches.
 * The view model comes from the viewModels delegate, and BlogScreenContent reads it back through
 * the fragment.
 */
package blog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.VennNavigator
import app.ui.theme.VennTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.blog.BlogTheme
import config.ButtonLinker
import config.VennConfig
import javax.inject.Inject

internal class BlogFragment : BaseHiltFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var configStore: ButtonLinker

    @Inject
    lateinit var router: VennNavigator

    override fun getScreenName(): String = "blogs_categories"
    override fun shouldShowBottomNav(): Boolean = true

    val themeLazy = lazy { ArgumentSupplier(this, 0).invoke() as Boolean }

    private val containerIdLazy = lazy { ArgumentSupplier(this, 1).invoke() as Int? }

    val viewModelDelegate = viewModels<BlogViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading containerIdLazy here forces its first evaluation at attach time, after
        // super.onAttach has run.
        selectedTabId = containerIdLazy.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // BlogScreenContent receives the fragment itself, which gives it the view model
                // delegate and the string resources.
                VennTheme(vennConfig) { BlogScreenContent(this@BlogFragment) }
            }
        }

}
