/*
 * Collects the settings screen's views into one object. inflate builds the layout detached, adds
 * it to parent only when asked and passes it to bind. bind casts the root to LinearLayout and
 * looks up each child by id in constructor order, stopping at the first one that is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.dorravex.android.R
import com.google.android.material.appbar.AppBarLayout

/**
 * View binding of res/layout/settings.xml (app.settings4.SettingsFragment): the toolbar and its
 * title, the three pickers with their titles, the international pricing button and the links.
 */
class SettingsBinding(
    private val rootView: LinearLayout,
    val appBarLayout: AppBarLayout,
    val toolbar: Toolbar,
    val titleTextView: TextView,
    val scrollView: NestedScrollView,
    val currencyTitleTextView: TextView,
    val currencySpinner: Spinner,
    val changeCurrencyButton: Button,
    val languagesTitleTextView: TextView,
    val languagesSpinner: Spinner,
    val storeLocationTitleTextView: TextView,
    val storeLocationSpinner: Spinner,
    val linksTitleTextView: TextView,
    val linksLayout: LinearLayout,
) : ViewBinding {
    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsBinding {
            // With attachToParent false the inflater returns the settings root itself, while a
            // non-null parent still supplies its layout params.
            val view = inflater.inflate(R.layout.settings, parent, false)
            // A null parent skips the add; the view is still bound and returned.
            if (attachToParent) {
                parent?.addView(view)
            }
            return bind(view)
        }

        /** Binds an inflated settings layout; a missing view fails with its id's name. */
        @JvmStatic
        fun bind(view: View): SettingsBinding {
            // T is inferred from the constructor parameter each call fills, so one helper serves
            // the toolbar, spinners and layouts alike.
            fun <T : View> find(id: Int): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The ids must stay in parameter order. The three spinners share one type, so swapping
            // their ids would still compile but bind the wrong pickers.
            return SettingsBinding(
                view as LinearLayout,
                find(R.id.app_bar_layout),
                find(R.id.toolbar),
                find(R.id.title_text_view),
                find(R.id.scroll_view),
                find(R.id.currency_title_text_view),
                find(R.id.currency_spinner),
                find(R.id.change_currency_button),
                find(R.id.languages_title_text_view),
                find(R.id.languages_spinner),
                find(R.id.store_location_title_text_view),
                find(R.id.store_location_spinner),
                find(R.id.links_title_text_view),
                find(R.id.links_layout),
            )
        }
    }
}
