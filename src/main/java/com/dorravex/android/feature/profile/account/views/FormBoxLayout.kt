/*
 * Draws a flat card with rounded corners whose background tint comes from the injected theme
 * configuration. Outside edit mode, init pulls VennConfig from the view component, applies the
 * tint, removes elevation and sets an 8dp corner radius. generatedComponent creates its component
 * manager on first call, which happens from init.
 */
package com.dorravex.android.feature.profile.account.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.support2.ColorUtils2
import dagger.hilt.android.internal.managers.ViewComponentManager as ComponentHolder
import dagger.hilt.internal.GeneratedComponentManager
import config.VennConfig
import dimens.DimensionUtils
import app.di.ViewComponentImpl

class FormBoxLayout(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs, 0), GeneratedComponentManager<Any> {

    private var injected = false
    lateinit var vennConfig: VennConfig

    init {
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ViewComponentImpl).appComponent.let {
                vennConfig = it.vennConfigProvider.get() as VennConfig
            }
        }
        vennConfig.themeConfig.formContainerBackgroundColor?.let {
            backgroundTintList = ColorStateList.valueOf(
                ColorUtils2.parseColorOrDefault(-16777216, it.color)
            )
        }
        // When both colors are configured, this account color wins because it is applied second.
        vennConfig.themeConfig.accountContainerBackgroundColor?.let {
            backgroundTintList = ColorStateList.valueOf(
                ColorUtils2.parseColorOrDefault(-16777216, it.color)
            )
        }
        elevation = 0f
        cardElevation = 0f
        radius = DimensionUtils.dpToPx(8).toFloat()

    }

    private lateinit var componentManager: ComponentHolder
    override fun generatedComponent(): Any {
        // Created on first use; init is the first caller.
        if (!this::componentManager.isInitialized) {
            componentManager = ComponentHolder(this, false)
        }
        return componentManager.generatedComponent()
    }
}
