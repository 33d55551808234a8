package app.shopify

import app.login3.LoginCallbacks
import io.reactivex.Observable
import shopify.ShopifyAccountService

/**
 * Sends the password-recovery email for the account details screen as an Observable: it emits
 * Unit when the graph call succeeds and fails when it does not (LoginCallbacks case 11).
 */
class ShopifyForgotPasswordService(private val shopifyAccountService: ShopifyAccountService) {
    operator fun invoke(email: String): Observable<Unit> = Observable.create { emitter ->
        shopifyAccountService.recoverPassword(email).enqueue(LoginCallbacks(emitter, 11))
    }
}
