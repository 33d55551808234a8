// Stand-in for the Dorsalin SDK's web view for HTML messages (not served): the view that its in-app message layouts
// place here, with the layout constructor, drawn as its base view.
package com.dorsalin.sdk.view

import android.content.Context
import android.util.AttributeSet

class DorsalinWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.webkit.WebView(context, attrs)
