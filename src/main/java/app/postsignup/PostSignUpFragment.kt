/*
 * Post-sign-up screen shown as a fragment that hosts Compose content and hides the bottom
 * navigation. injectDependencies must fill vennConfig and router before onCreateView runs, because
 * the composed content reads both lateinit fields.
 */
package app.postsignup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import config.VennConfig
import app.navigation.VennNavigator
import app.di.FragmentComponentImpl
import app.ui.base.BaseFragment
import app.ui.theme.VennTheme

/**
 * Fragment shown after sign up.
 */
class PostSignUpFragment : BaseFragment() {

    /**
     * Set only in injectDependencies; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig

    lateinit var router: VennNavigator

    /** The config and router, from the fragment's component as the other fragments take them. */
    override fun injectDependencies() {
        super.injectDependencies()
        // Throws ClassCastException when the generated component is not a FragmentComponentImpl.
        val component = generatedComponent() as FragmentComponentImpl
        vennConfig = component.appComponent.vennConfigProvider.get()
        router = component.featureComponent.createRouter()
    }

    override fun getScreenName(): String {
        return "post_sign_up_screen"
    }

    override fun shouldShowBottomNav(): Boolean = false

    fun isCancelable(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A ComposeView takes the place of an inflated layout, and the result of
        // super.onCreateView is ignored.
        return ComposeView(requireContext()).apply {
            setContent {
                VennTheme(vennConfig) {
                    PostSignUpScreen(router)
                }
            }
        }
    }
}
