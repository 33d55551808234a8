/*
 * Checks BasketRepository backed by UserPreferences over the "basket" SharedPreferences file.
 * Adding the same product and variant twice merges them into one line with the quantities summed.
 * A new repository on the same preferences reads the lines back, which shows they persist. The
 * count is the number of lines, not of units. A quantity of zero removes a line, and clearBasket
 * leaves nothing to reload.
 */
package basket

import app.coroutine.state.UserPreferences
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.AddSuccessResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The basket job: products added to the basket are kept in the user preferences and counted. */
@RunWith(RobolectricTestRunner::class)
class BasketRepositoryTest {
    private val sharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("basket", 0)

    @Test
    fun addedProductsAreKeptInThePreferencesAndCounted() = runBlocking {
        val repository = BasketRepository(UserPreferences(sharedPreferences))
        // The add result is compared by equality with AddSuccessResult.
        assertEquals(AddSuccessResult, repository.addToBasket(Product(id = "p1"), "v1"))
        // The same product and variant again raise the first line to 2 and set its selling plan
        // id.
        repository.addToBasket(Product(id = "p1"), "v1", selectedSellingPlanId = "plan")
        repository.addToBasket(Product(id = "p2"), "v2", quantity = 3, note = "gift")

        // A fresh repository proves the lines were written to the preferences, not only held in
        // memory.
        val reopened = BasketRepository(UserPreferences(sharedPreferences))
        assertEquals(listOf("p1" to 2, "p2" to 3), reopened.getBasketItems().map { it.productId to it.quantity })
        assertEquals("plan", reopened.getBasketItems().first().sellingPlanId)
        assertEquals("gift", reopened.getBasketItems().last().note)
        // There are two lines, so the count is 2 even though the quantities add up to 5.
        assertEquals(2, reopened.observeBasketCount().first())
    }

    @Test
    fun quantityZeroRemovesTheLineAndClearEmptiesTheBasket() = runBlocking {
        val repository = BasketRepository(UserPreferences(sharedPreferences))
        repository.addToBasket(Product(id = "p1"), "v1")
        // Updating a line that is not yet in the basket adds it with quantity 3 and the note.
        repository.updateQuantity("p2", "v2", 3, note = "gift")
        // Setting the quantity to 0 removes the p1 line.
        repository.updateItemQuantity("p1", "v1", 0)
        assertEquals(listOf("p2" to 3), repository.items.first().map { it.productId to it.quantity })
        assertEquals("gift", repository.getBasketItems().single().note)

        repository.clearBasket()
        // Reloading after the clear shows that the empty basket was persisted.
        assertEquals(emptyList<Any>(), BasketRepository(UserPreferences(sharedPreferences)).getBasketItems())
    }
}
