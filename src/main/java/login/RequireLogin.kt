/*
 * Add-to-basket result carrying a productId; two instances are equal exactly when their productIds
 * match, and hashCode agrees with that.
 */
package login

public class RequireLogin(public val productId: String) : AddToBasketResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequireLogin) return false

        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "RequireLogin(productId=$productId)"
    }
}
