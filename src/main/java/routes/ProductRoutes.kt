package routes

import app.navigation.VennNavigator
import app.theme.mapping.Router

/** Opens the product page of the product whose handle is [handle] (the router is the app's VennNavigator). */
fun Router.openProductHandle(handle: String) {
    (this as VennNavigator).showProductByHandle(handle)
}
