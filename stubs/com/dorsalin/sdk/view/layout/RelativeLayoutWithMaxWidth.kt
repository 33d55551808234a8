// Stand-in for the Dorsalin SDK's width-capped relative layout (not served): the view that its in-app message layouts
// place here, with the layout constructor, drawn as its base view.
package com.dorsalin.sdk.view.layout

import android.content.Context
import android.util.AttributeSet

class RelativeLayoutWithMaxWidth @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.RelativeLayout(context, attrs)
