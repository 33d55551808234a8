// Stands in for Channel.io's BaseView: a themed frame that inflates its view binding when built;
// children added later (from XML) go through onChildViewAdd.
package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.view.base.ChannelThemedView

abstract class BaseView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ChannelThemedView {
    private var bound = false

    @Suppress("LeakingThis")
    val binding: B = initBinding().also { bound = true }

    abstract fun initBinding(): B

    open val bindingLifecycle: BindingLifecycle = BindingLifecycle.VIEW

    /** A child added after the binding (as XML children are) is handed here. */
    open fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, -1, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (bound) onChildViewAdd(child, params) else super.addView(child, index, params)
    }
}
