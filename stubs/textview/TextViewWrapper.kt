// Stands in for the minified build's wrapper of a text view.
package textview

import android.widget.TextView

class TextViewWrapper(val view: TextView)
