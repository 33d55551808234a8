// Stand-in for the Dorsalin SDK's slide-in message image view (not served): the view that its in-app message layouts
// place here, with the layout constructor, drawn as its base view.
package com.dorsalin.sdk.view

import android.content.Context
import android.util.AttributeSet

class InAppMessageSlideInImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.ImageView(context, attrs)
