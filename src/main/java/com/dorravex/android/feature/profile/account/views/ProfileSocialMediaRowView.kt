/*
 * Builds a horizontal row of tappable social media icons from the profile settings in the
 * configuration. Outside edit mode, init obtains the configuration and a link handler from the
 * view component, inflates the row layout, checks that its icon container exists, and attaches the
 * row. Each configured image becomes an 18dp ImageView with 16dp side margins, loaded through
 * Coil. Tapping an icon hands the link at the same position to the link handler.
 */
package com.dorravex.android.feature.profile.account.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import config.ButtonLinker
import config.VennConfig
import app.ui.binding.ComposeFrameBinding
import dimens.DimensionUtils
import coil.Coil
import coil.request.ImageRequest
import app.di.ViewComponentImpl

class ProfileSocialMediaRowView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0), GeneratedComponentManager<Any> {

    private var injected = false
    private lateinit var binding: ComposeFrameBinding
    lateinit var buttonLinker: ButtonLinker
    lateinit var vennConfig: VennConfig

    init {
        if (!isInEditMode && !injected) {
            injected = true
            (generatedComponent() as ViewComponentImpl).let {
                vennConfig = it.singletonComponent.vennConfigProvider.get() as VennConfig
                buttonLinker = it.activityComponent.buttonLinkerProvider.get() as ButtonLinker
            }
        }
        // The row is inflated without a parent and attached to this view by addView below.
        val rowView = LayoutInflater.from(context).inflate(
            2131558936,
            null,
            false
        )
        val iconRow = ViewBindings.findChildViewById<LinearLayout>(rowView, 2131363881) as LinearLayout?
        if (iconRow == null) {
            val resourceName = rowView.resources.getResourceName(2131363881)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ComposeFrameBinding(rowView as FrameLayout, iconRow, 1)
        addView(rowView)
        val socialMediaLinks = vennConfig.infoConfig.profileSocialMedia
        socialMediaLinks?.let {
            // Images and links are matched by position, so links is expected to hold an entry for
            // each image index.
            for (pos in it.images.indices) {
                val img = it.images[pos]

                val imageView = ImageView(context)
                imageView.scaleType = android.widget.ImageView.ScaleType.FIT_XY

                val iconSize = DimensionUtils.dpToPx(18)
                val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
                layoutParams.marginStart = DimensionUtils.dpToPx(16)
                layoutParams.marginEnd = DimensionUtils.dpToPx(16)
                (binding.childGroup as LinearLayout).addView(imageView, layoutParams)

                val imageClient = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data(img)
                request.target(imageView)
                // The width is read during construction, before any layout pass has run, and is
                // sent as a request parameter.
                request.setParameter("width", this@ProfileSocialMediaRowView.width.toString())
                imageClient.enqueue(request.build())

                // Each listener captures its own pos, so every icon opens the link at its own
                // index.
                imageView.setOnClickListener {
                    buttonLinker.handleLink(socialMediaLinks.links[pos])
                }
            }
        }
    }

    private lateinit var componentManager: ViewComponentManager
    override fun generatedComponent(): Any {
        // Created on first use; init is the first caller.
        if (!this::componentManager.isInitialized) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager.generatedComponent()
    }
}
