package app.collection

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.theme.mapping.Router
import config.ButtonLinker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The product story screen (argument PRODUCT_ID): the story's products act through
 * [storyViewModel], the [router] and the [buttonLinker] (see [StoryProductActions]).
 */
@AndroidEntryPoint
class StoryFragment : Fragment() {
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var buttonLinker: ButtonLinker

    val storyViewModel: ProductStoryViewModel by viewModels(CapturedValueFunction(this, 0))
}
