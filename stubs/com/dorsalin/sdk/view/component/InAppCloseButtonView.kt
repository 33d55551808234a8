// Stand-in for the Dorsalin SDK's close button of rich in-app messages (not served): the view that its in-app message layouts
// place here, with the layout constructor, drawn as its base view.
package com.dorsalin.sdk.view.component

import android.content.Context
import android.util.AttributeSet

class InAppCloseButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.ImageButton(context, attrs)
