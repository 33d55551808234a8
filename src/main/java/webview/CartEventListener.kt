package webview

/** Told about the basket changes that a web page's add-to-cart request makes. */
interface CartEventListener
