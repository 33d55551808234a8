// Stand-in for the Dorsalin SDK's text label of rich in-app messages (not served): the view that its in-app message layouts
// place here, with the layout constructor, drawn as its base view.
package com.dorsalin.sdk.view.component

import android.content.Context
import android.util.AttributeSet

class InAppLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.TextView(context, attrs)
