// Stand-in for the Dorsalin SDK's row layout of message buttons (not served): the view that its in-app message layouts
// place here, with the layout constructor, drawn as its base view.
package com.dorsalin.sdk.view.layout

import android.content.Context
import android.util.AttributeSet

class RowFlexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.LinearLayout(context, attrs)
