package app.blog2

import com.dorravex.android.R

import config.ButtonLinker
import config.VennConfig
import app.ui.theme.ApiClient
import androidx.activity.addCallback
import constants.AppConstants
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.flow.BlogsRepository
import app.loyalty.tiers.MultiModeWebViewClient
import app.navigation.VennNavigator
import app.onboarding.DeferredArgument
import app.startup2.ThemeTypefaces
import app.ui.binding.BlogPostBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val BLOG_POST_LOADING_ANIMATION = "blog_fragment_loading.json"

class BlogPostFragment : HiltFragmentBase() {

    lateinit var binding: BlogPostBinding
    @Inject
    lateinit var router: VennNavigator
    override fun getScreenName(): String = "blog_post"

    override fun shouldShowBottomNav(): Boolean = true

    val viewModel: BlogPostViewModel by viewModels()
    @Inject
    lateinit var vennConfig: VennConfig
    private val deferredArgument by lazy { DeferredArgument(this, 14) }
    /** The post's id (BLOG_POST_ID), read on first use. */
    val slug = lazy { deferredArgument.invoke() as String }

    @Inject
    lateinit var blogsRepository: BlogsRepository
    @Inject
    lateinit var apiClient: ApiClient
    @Inject
    lateinit var appConstants: AppConstants
    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var themeTypefaces: ThemeTypefaces
    var enabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the back callback to the fragment, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { BackNavigationAction(this@BlogPostFragment, 1)() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout inflater is taken from the fragment's context rather than from the supplied
        // inflater. The binding is not attached because the fragment adds the root itself.
        binding = BlogPostBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeContainer.setContent {
            Content()
        }
        // Exactly one indicator is shown. If the asset exists, the Lottie view is used; otherwise
        // the progress bar is.
        binding.lottieView.isVisible = hasLoadingAnimation()
        binding.progressBar.isVisible = !hasLoadingAnimation()
        if(hasLoadingAnimation()) {
            binding.lottieView.setAnimation(BLOG_POST_LOADING_ANIMATION)
        }
        binding.titleTextView.setText(R.string.blog)
        // JavaScript is enabled for the blog web view, and the lint warning is suppressed by the
        // annotation above.
        binding.toolbarOrWebView.settings.javaScriptEnabled = true
        binding.toolbarOrWebView.webViewClient = MultiModeWebViewClient(this, 3)
        // The load runs on the IO dispatcher inside the view lifecycle scope. It is cancelled when
        // the view is destroyed, so a recreated view starts a new load.
        // The view model is made here, on the main thread: loadBlogPost first reads it on the IO
        // dispatcher, where making it raced the content's read and failed off the main thread.
        viewModel
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            loadBlogPost(this@BlogPostFragment)
        }
    }

    fun hasLoadingAnimation(): Boolean {
        // Looks for the animation among the files at the root of the app's assets. With no
        // attached context, or if listing fails and returns null, the result is false.
        return context?.assets?.list("")?.contains(BLOG_POST_LOADING_ANIMATION) == true
    }

    @Composable
    private fun Content() {
        BlogPostComposable(state = viewModel.stateFlow, deferredArgument = deferredArgument, vennConfig, blogsRepository, router, appConstants, themeTypefaces)
    }

    /** Shows or hides the page's loading indicator: the Lottie animation when the asset exists, else the progress bar. */
    fun showLoading(show: Boolean) = binding.run {
        if (hasLoadingAnimation()) lottieView.isVisible = show else progressBar.isVisible = show
    }

    /**
     * Touches the binding, so it must only be called after onCreateView has run.
     */
    fun setLayoutVisible(state: Boolean) = binding.run {
        contentLayout.isVisible = state
    }
}
