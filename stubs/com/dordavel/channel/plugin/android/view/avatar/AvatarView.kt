// Stands in for Channel.io's avatar view: shows a profile's initial on a round placeholder (no
// image is fetched here).
package com.dordavel.channel.plugin.android.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import io.channel.plugin.android.model.entity.ProfileEntity

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    fun set(profile: ProfileEntity?) {
        text = profile?.name?.firstOrNull()?.uppercase().orEmpty()
        contentDescription = profile?.name
    }
}
