// Stand-in for the Dorsalin SDK's frame layout of rich in-app messages (not served): the view that its in-app message layouts
// place here, with the layout constructor, drawn as its base view.
package com.dorsalin.sdk.view.layout

import android.content.Context
import android.util.AttributeSet

class FrameLayoutWithoutOverflow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.FrameLayout(context, attrs)
