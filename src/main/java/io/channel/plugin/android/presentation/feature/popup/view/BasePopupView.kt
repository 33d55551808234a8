/*
 * Base for popup views that show one message item. show makes the view visible, records the item's
 * chat id and alert level, then calls the subclass's onShow. hide reverses this and then calls
 * onHide. Subclasses wire the three listener setters to their own widgets.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

abstract class BasePopupView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<T>(context, attrs, defStyleAttr) {

    var chatId: String? = null
    var alertLevel: AlertLevel? = null

    abstract fun setOnActionButtonClickListener(listener: (String, Marketing?, String, Action) -> Unit)

    abstract fun setOnPopupClickListener(listener: (String) -> Unit)

    abstract fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit)

    abstract fun onShow(item: MessageContentItem)

    abstract fun onHide()
    /**
     * The fields are set before onShow, so the subclass and its click handlers can already read
     * chatId and alertLevel.
     */
    fun show(item: MessageContentItem) {
        visibility = VISIBLE
        chatId = item.chatId
        alertLevel = item.alertLevel
        onShow(item)
    }

    /**
     * Clearing chatId here makes any listener that needs a non-null chatId ignore clicks until the
     * next show.
     */
    fun hide() {
        visibility = GONE
        chatId = null
        alertLevel = null
        onHide()
    }

    override val bindingLifecycle: BindingLifecycle = BindingLifecycle.VIEW

}
