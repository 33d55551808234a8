/*
 * Shows a web page or the email login page inside a Compose screen with an optional top bar and a
 * loading overlay. Options come from the fragment's argument bundle and are read lazily on first
 * use. The view model drives the flow: when no url is given, onCreate asks it to load the email
 * login, and WebViewScreen loads the returned uri into the web view once that view exists. A
 * successful login pops the fragment. Cart JSON, whether from the arguments or from the web page,
 * goes through handleCart into the view model.
 */
package app.login2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.dorravex.model.shared.ShopifyWebCart
import com.dorravex.model.theme.navbar.NavigationBarTheme
import config.AppSettings
import config.ButtonLinker
import app.di.FragmentComponentImpl
import config.LoadingAnimation
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navbar.TopNavigationBar
import app.theme.mapping.Router
import app.ui.base.BaseFragment
import locals.LocalThemeConfig
import timber.log.Timber

class WebViewFragment : BaseFragment() {

    override fun getScreenName(): String = "web_view"

    @Inject
    lateinit var navigator: Router

    @Inject
    lateinit var settings: AppSettings

    lateinit var launcher: ActivityResultLauncher<*>

    private val url: String? by lazy {
        arguments?.getString("WEB_URL")
    }

    private val title: String? by lazy {
        arguments?.getString("TITLE_OVERRIDE_EXTRA")
    }

    /**
     * Bundle.getInt gives 0 when the key is missing, so 0 is the container id both with and
     * without a bundle.
     */
    private val containerId: Int by lazy {
        arguments?.getInt("containerId") ?: 0
    }

    /** The screen state the web view was opened with (ROUTER_TYPE), null when none. */
    val routerType = lazy(FragmentArgumentGetter(this, 3))

    val cartJson: String? by lazy {
        arguments?.getString("cartItems")
    }

    private val showLoading: Boolean by lazy {
        arguments?.getBoolean("SHOW_LOADER") == true
    }

    private val javaScriptEnabled: Boolean by lazy {
        arguments?.getBoolean("javaScriptEnabled") == true
    }

    private val syncCart: Boolean by lazy {
        arguments?.getBoolean("syncCart") == true
    }

    /**
     * The bar is shown when a bundle exists and the key is false or missing, because getBoolean
     * defaults to false. With no bundle at all the comparison is null == false, so the bar is
     * hidden.
     */
    private val showNavigationBar: Boolean by lazy {
        arguments?.getBoolean("SHOULD_HIDE_NAV_BAR") == false
    }

    private val showTopBar: Boolean by lazy {
        arguments?.getBoolean("SHOULD_HIDE_TOP_BAR") == false
    }

    private val hideBackButton: Boolean by lazy {
        arguments?.getBoolean("SHOULD_HIDE_BACK_BUTTON") == true
    }

    val viewModel by viewModels<EmailLoginViewModel>()

    /** Fills the injected fields from the fragment's component, as the fragment's Hilt base would. */
    override fun injectDependencies() {
        super.injectDependencies()
        // Returns early once navigator is set, so a repeated call keeps the existing router and
        // settings instead of building new ones.
        if (::navigator.isInitialized) return
        val component = generatedComponent() as FragmentComponentImpl
        navigator = component.featureComponent.createRouter()
        settings = AppSettings(component.appComponent.vennConfigProvider.get(), component.featureComponent.routerProvider.get() as ButtonLinker)
    }

    override fun shouldShowBottomNav(): Boolean = showNavigationBar

    /**
     * Gson returns null for empty JSON, so the !! throws. That error and any parse error are only
     * logged, and the cart stays unchanged.
     */
    fun handleCart(json: String, viewModel: EmailLoginViewModel) {
        try {
            val cart = Gson().fromJson(json, ShopifyWebCart::class.java)!!
            viewModel.updateCart(cart)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Happens before onCreate, so the tab id is in place before any later lifecycle step reads
        // it.
        selectedTabId = containerId
        // Registration happens here, before the fragment is created, because activity result
        // launchers must be registered that early. The result callback ignores every result.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a url the page to show comes from the email login flow
        if (url == null) {
            Timber.d("Using Email Login")
            viewModel.loadEmailLogin()
        }
    }

    /**
     * A missing url or title reaches the screen as an empty string. WebViewContent turns an empty
     * url back into null for the factory.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                WebViewScreen(
                    url.orEmpty(),
                    title.orEmpty(),
                    viewModel,
                    navigator,
                    settings.loadingAnimation,
                    settings,
                    showLoading,
                    javaScriptEnabled,
                    syncCart,
                    hideBackButton,
                    { requireActivity().onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handles cart JSON passed as an argument. This is separate from the cartSynced guard in
        // WebViewScreen, so an argument cart and the first cart message from the page can both
        // reach updateCart.
        lifecycleScope.launch(Dispatchers.Main) {
            cartJson?.let { handleCart(it, viewModel) }
        }
    }

    @Composable
    fun WebViewContent(
        url: String,
        showLoading: Boolean,
        javaScriptEnabled: Boolean,
        syncCart: Boolean,
        router: Router,
        locale: Locale,
        onTitleChanged: (String) -> Unit,
        onWebViewCreated: (WebView) -> Unit,
        onCanGoBackChanged: (Boolean) -> Unit,
        onCartMessage: (String) -> Unit,
        onClose: () -> Unit,
        loadingContent: @Composable () -> Unit
    ) {
        // Set by the shop web view's client as each page starts and finishes.
        val isLoading = remember { mutableStateOf(true) }
        // Passed to the factory together with isLoading, but this composable itself only reads
        // isLoading.
        val isPageLoading = remember { mutableStateOf(true) }
        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(
                // The shop web view (WebViewFactory): its client takes the login's and the shop's
                // links. Without a url argument nothing is loaded at first; the email login uri
                // is loaded later.
                factory = WebViewFactory(
                    this@WebViewFragment, url.ifEmpty { null }, showLoading, false, false, router, locale, onTitleChanged,
                    onCanGoBackChanged, onCartMessage, onClose, onWebViewCreated, isLoading, isPageLoading,
                ),
                modifier = Modifier.fillMaxSize()
            )
            // The overlay needs both conditions. For example, with SHOW_LOADER false it never
            // appears, even while a page is loading.
            if (isLoading.value && showLoading) {
                loadingContent()
            }
        }
    }

    @Composable
    fun WebViewScreen(
        url: String,
        title: String,
        viewModel: EmailLoginViewModel,
        router: Router,
        loadingAnimation: LoadingAnimation,
        settings: AppSettings,
        showLoading: Boolean,
        javaScriptEnabled: Boolean,
        syncCart: Boolean,
        hideBackButton: Boolean,
        onClose: () -> Unit
    ) {
        val webViewTheme = LocalThemeConfig.current.webViewTheme
        var pageTitle by remember { mutableStateOf("") }
        var cartSynced by remember { mutableStateOf(false) }
        var webView by remember { mutableStateOf<WebView?>(null) }
        var canGoBack by remember { mutableStateOf(false) }
        // A new loginState drives both the login-success pop and the email login load below.
        val uiState by viewModel.loginState.collectAsState()
        var emailLoginLoaded by remember { mutableStateOf(false) }
        val localeState by viewModel.localeState.collectAsState()

        // Keyed on isLoginSuccess so the pop happens once per change to true, not on every
        // recomposition.
        LaunchedEffect(uiState.isLoginSuccess) {
            if (uiState.isLoginSuccess == true) {
                parentFragmentManager.popBackStack()
            }
        }

        // Only intercepts back while the web view has history. Otherwise the press goes to the
        // activity's normal back handling.
        BackHandler(enabled = canGoBack) {
            webView?.goBack()
        }

        // The flag makes the login page load only once, even though uiState keeps initData
        // on later recompositions.
        if (uiState.initData != null && !emailLoginLoaded && webView != null) {
            // Cookies are cleared and flushed before the load. A null callback means the removal
            // is not awaited.
            uiState.initData?.uri?.let { uri ->
                // Start the email login page without any previous session
                val cookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookies(null)
                cookieManager.flush()
                // The block waits until the WebView is created and reported, so this load is not lost.
                webView?.loadUrl(uri)
                // Because this is remembered state, a composition that starts over would reset the
                // flag and load the uri again.
                emailLoginLoaded = true
            }
        }

        Column(modifier = Modifier.fillMaxSize()) {
            if (showTopBar) {
                val navigationBar = webViewTheme?.navigationBar
                    ?: NavigationBarTheme(backgroundColor = "#FFFFFF")
                // The top bar's back action goes through web history first. On the first page it
                // leaves through the router instead of the activity dispatcher that onClose uses.
                val onBack: () -> Unit = {
                    if (canGoBack) {
                        webView?.goBack()
                    } else {
                        router.goBack()
                    }
                }
                val leading = webViewTheme?.navigationBar?.options?.leading
                // For example, a theme with leading options, or hideBackButton true, gives no
                // default arrow. Then navigationIcon and actions are null, which leaves those
                // slots to TopNavigationBar's own handling.
                val showDefaultBackButton = leading.isNullOrEmpty() && !hideBackButton
                TopNavigationBar(
                    theme = navigationBar,
                    settings = settings,
                    onBackClick = onBack,
                    navigationIcon = if (showDefaultBackButton) {
                        {
                            IconButton(onClick = onBack) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    } else {
                        null
                    },
                    actions = if (showDefaultBackButton) {
                        {}
                    } else {
                        null
                    },
                    title = { Text(text = pageTitle.ifEmpty { title }) }
                )
            }
            WebViewContent(
                url,
                showLoading,
                javaScriptEnabled,
                syncCart,
                router,
                localeState.currentLocale,
                { pageTitle = it },
                { webView = it },
                { canGoBack = it },
                { json ->
                    if (!cartSynced) {
                        // The flag is set before parsing, so only the first cart message is
                        // handled, even if that JSON fails to parse.
                        cartSynced = true
                        handleCart(json, viewModel)
                    }
                },
                onClose,
                { loadingAnimation.Content() }
            )
        }
    }

    override fun onDestroy() {
        // Jobs are cancelled here and again in onDetach, so they are stopped however far teardown
        // goes.
        viewModel.cancelJobs()
        super.onDestroy()
    }

    override fun onDetach() {
        // The launcher is always set by onAttach, so the lateinit property is initialized before
        // this runs.
        launcher.unregister()
        viewModel.cancelJobs()
        super.onDetach()
    }
}
