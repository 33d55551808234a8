/*
 * A toolbar basket button with a count badge. On construction, outside the layout editor, it takes
 * its config, router and drawable provider from the generated view component. It then inflates
 * toolbar_with_badge, gathers the children into a ToolbarBinding, colours the badge from the theme
 * and applies the starting visibility. Afterwards, setBasketCount drives the badge and setVisible
 * combines the caller's flag with config switches.
 */
package com.dorravex.ui.views

import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import config.VennConfig
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import javax.inject.Inject
import androidx.viewbinding.ViewBindings.findChildViewById
import app.support2.ColorUtils2.Companion.parseColorOrDefault
import textview.applyTextSize
import com.dorravex.android.R
import app.ui.theme.ApiClient
import app.theme.mapping.Router
import app.di.ConfigManager
import app.di.ViewComponentImpl
import chat.widget2.ClickHandler
import toolbarbindings.ToolbarBinding

class BasketToolbarButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, hideToolbarBottomViewOption: Boolean = false) : FrameLayout(context, attrs), GeneratedComponentManager<Any> {

    private var componentHolder: ViewComponentManager? = null
    lateinit var binding: ToolbarBinding
    private var initialized = false

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var resourceProvider: ApiClient

    init {
        if (!isInEditMode) {
            if (!initialized) {
                initialized = true
                // generatedComponent() builds the ViewComponentManager on first use, and the
                // result is cast to ViewComponentImpl to reach the app and feature providers that
                // fill the injected fields.
                val component = generatedComponent() as ViewComponentImpl
                val appComponent = component.appComponent
                vennConfig = appComponent.delegateProvider.get() as VennConfig
                router = component.featureComponent.getRouter()
                resourceProvider = appComponent.themeStoreProvider.get() as ApiClient
            }
        }
        // Inflating with attachToRoot false and then calling addView puts the inflated root in as
        // this FrameLayout's child.
        val view = LayoutInflater.from(context).inflate(R.layout.toolbar_with_badge, this, false)
        addView(view)
        val basketIcon = findChildViewById<ImageView>(view, 2131362053)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362053))
        // The root is passed to ToolbarBinding twice, once as its root and once as one of its
        // named views.
        val layout = view as FrameLayout
        val notificationsNumberLayout = findChildViewById<FrameLayout>(view, 2131363619)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363619))
        val countText = findChildViewById<TextView>(view, 2131363620)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363620))
        binding = ToolbarBinding(layout, basketIcon, layout, notificationsNumberLayout, countText)

        // Badge colours from the theme are only applied when inflated with attributes
        if (attrs != null) {
            // When the theme colour cannot be parsed, black is used for the badge background and
            // white for its text.
            binding.notificationsNumberLayout.backgroundTintList = ColorStateList.valueOf(parseColorOrDefault(Color.BLACK, (vennConfig as ConfigManager).getThemeConfig().badgeColor.color))
            binding.countText.setTextColor(parseColorOrDefault(Color.WHITE, (vennConfig as ConfigManager).getThemeConfig().badgeTextColor.color))
        }

        // With false passed, the starting visibility depends only on the config flags checked in
        // setVisible.
        setVisible(false)
        binding.countText.applyTextSize(11)
        binding.basketIcon.setOnClickListener(ClickHandler(this, 2))
        binding.basketIcon.setImageDrawable(resourceProvider.getArrowDrawable(hideToolbarBottomViewOption))
    }

    /**
     * The manager is created once and reused, so the call in init and any later call share one
     * component.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            componentHolder = ViewComponentManager(this, false)
        }
        return componentHolder!!.generatedComponent()
    }

    fun setBasketCount(count: Int) {
        // A count of zero or less hides the badge. A count of 3 shows the badge with the text "3".
        binding.notificationsNumberLayout.visibility = if (count > 0) VISIBLE else GONE
        binding.countText.text = "" + count
    }

    fun setVisible(isVisible: Boolean) {
        val configManager = vennConfig as ConfigManager
        // If any of the three config flags is true, the button stays visible whatever is passed;
        // for example, navigationBasket true with setVisible(false) still gives VISIBLE.
        binding.basketToolbarButtonLayout.visibility = if (configManager.getInfoConfig().navigationBasket || configManager.getInfoConfig().homepageRightBasketNavigation || configManager.getInfoConfig().accountAndBasketNavigationMenu || isVisible) VISIBLE else GONE
    }
}
