/*
 * Turns the blog post layout into typed references to its root and eight child views. inflate
 * creates the tree, and bind resolves the ids in the constructor's order.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dorravex.android.R
import com.dorravex.ui.views.VennButton

/**
 * View binding of res/layout/blog_post_fragment.xml (BlogPostFragment): the views of
 * AddressDetailBinding's first variant under the names the blog post code uses (appBar is the
 * add-to-bag button, ivBasketIconView the basket icon beside it).
 */
class BlogPostBinding(
    private val rootView: ConstraintLayout,
    val composeContainer: ComposeView,
    val appBar: VennButton,
    val ivBasketIconView: ImageView,
    val contentLayout: FrameLayout,
    val lottieView: LottieAnimationView,
    val progressBar: ProgressBar,
    val titleTextView: TextView,
    val toolbarOrWebView: WebView,
) : ViewBinding {
    /**
     * The return type narrows View to ConstraintLayout, so callers can use constraint-specific
     * APIs on the root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BlogPostBinding {
            // Passing parent while not attaching gives the root its layout params from parent, and
            // the root is not added twice when the next step attaches it.
            val view = inflater.inflate(R.layout.blog_post_fragment, parent, false)
            if (attachToParent) {
                parent?.addView(view)
            }
            return bind(view)
        }

        /** Binds an inflated blog_post_fragment layout; a missing view fails with its id's name. */
        @JvmStatic
        fun bind(view: View): BlogPostBinding {
            // A missing id raises NullPointerException with the id's resource name. A view whose
            // class differs from the parameter's fails with ClassCastException.
            fun <T : View> find(id: Int): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments are positional in the constructor's order. The root cast fails if the
            // top view of blog_post_fragment is not a ConstraintLayout.
            return BlogPostBinding(
                view as ConstraintLayout,
                find(R.id.compose_container),
                find(R.id.app_bar),
                find(R.id.iv_basket_icon_view),
                find(R.id.content_layout),
                find(R.id.lottie_view),
                find(R.id.progress_bar),
                find(R.id.title_text_view),
                find(R.id.toolbar_or_web_view),
            )
        }
    }
}
