package webview

/**
 * Takes over a web page's add-to-cart request ("/cart/add.js"): [data] is the request body the
 * page posted; the outcome goes to [listener].
 */
fun interface WebViewIntercept {
    fun addToCart(data: String, listener: CartEventListener)
}
