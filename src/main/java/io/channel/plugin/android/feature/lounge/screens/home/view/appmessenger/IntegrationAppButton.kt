/*
 * A tappable button that shows one contact's icon and title. Setting item fills the views, and a
 * click hands the current listener to that contact's doAction. An AppMessenger contact draws into
 * the messenger image view and any other contact into the other image view. The messenger image's
 * Glide request is cleared when the view is detached.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue

class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding {
        return ChPluginViewIntegrationAppButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    var item: Contact? = null
        set(value) {
            field = value

            // The chosen image view is made visible before setIcon receives it. A null item leaves
            // both image views as they were and clears only the title.
            value?.let { contact ->
                contact.setIcon(
                    (contact is AppMessenger).ifTrue(
                        binding.chImageIntegrationMessengerApp,
                        binding.chImageIntegrationAnotherApp
                    ).apply {
                        visibility = View.VISIBLE
                    }
                )
            }

            binding.chTextIntegrationAppName.text = value?.title
        }

    var listener: OnIntegrationClickListener? = null

    init {
        binding.root.setOnClickListener {
            // Item and listener are read at click time, so later assignments take effect; a null
            // item does nothing.
            item?.doAction(listener)
        }
    }

    override fun onDetachedFromWindow() {
        GlideManager.with(context).clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }
}
