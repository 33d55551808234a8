/*
 * Wraps an already inflated account_fragment view tree in typed references. bind resolves the root
 * and each of the sixteen child ids into constructor arguments, and getRoot returns that root. No
 * inflate is offered here, so the caller supplies the view.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.dorravex.android.R
import com.google.android.material.appbar.AppBarLayout

/**
 * View binding of res/layout/account_fragment.xml (AccountFragment2): the logo bar, the scrolling
 * column and the customer, section and footer views that the fragment fills.
 */
class AccountFragmentBinding(
    private val rootView: LinearLayout,
    val appBarLayout: AppBarLayout,
    val launcherIconImageView: ImageView,
    val scrollView: NestedScrollView,
    val customerName: TextView,
    val logoutButton: TextView,
    val customerTagMessages: LinearLayout,
    val profileSectionLayout: LinearLayout,
    val contactSectionTitle: TextView,
    val contactSectionBox: FrameLayout,
    val contactSectionLayout: LinearLayout,
    val settingsSectionTitle: TextView,
    val settingsSectionBox: FrameLayout,
    val settingsSectionLayout: LinearLayout,
    val logoutSectionLayout: LinearLayout,
    val copyrightMessageTextView: TextView,
    val versionTextView: TextView,
) : ViewBinding {
    /**
     * The root is the same view bind received, so it is the layout's top LinearLayout and not a
     * child found by id.
     */
    override fun getRoot(): View = rootView

    companion object {
        /** Binds an inflated account_fragment layout; a missing view fails with its id's name. */
        @JvmStatic
        fun bind(view: View): AccountFragmentBinding {
            // A missing id becomes a NullPointerException carrying the id's full resource name
            // (package, type and entry, such as the one for version_text_view), so the failing
            // view shows in the stack trace.
            fun <T : View> find(id: Int): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Each find result takes its type from the matching constructor parameter. Swapping
            // two entries of different view classes fails with ClassCastException at bind time,
            // while swapping two of the same class binds them silently to the wrong views.
            return AccountFragmentBinding(
                view as LinearLayout,
                find(R.id.app_bar_layout),
                find(R.id.launcher_icon_image_view),
                find(R.id.scroll_view),
                find(R.id.customer_name),
                find(R.id.logout_button),
                find(R.id.customer_tag_messages),
                find(R.id.profile_section_layout),
                find(R.id.contact_section_title),
                find(R.id.contact_section_box),
                find(R.id.contact_section_layout),
                find(R.id.settings_section_title),
                find(R.id.settings_section_box),
                find(R.id.settings_section_layout),
                find(R.id.logout_section_layout),
                find(R.id.copyright_message_text_view),
                find(R.id.version_text_view),
            )
        }
    }
}
