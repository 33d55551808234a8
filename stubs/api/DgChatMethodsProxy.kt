// Stands in for the chat widget SDK's method proxy (not served): what the host may ask of the
// chat web view.
package api

import android.graphics.Rect

interface DgChatMethodsProxy {
    fun storeInteractiveElementBounds(bounds: List<Rect>)
}
