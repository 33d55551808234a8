/*
 * Round-trips ProductListFragmentOptions through a Bundle and a Parcel, the way fragment arguments
 * are saved and restored, and requires equal options back. Only the purpose differs between cases:
 * a category given by handle, a category given by id, or a search request. The round trip also
 * checks that the purpose comes back as its own subtype with its fields intact.
 */
package app.productcard

import android.os.Bundle
import android.os.Parcel
import app.theme.mapping.FragmentStyle
import com.dorravex.model.theme.product.ProductCardOrientation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A product list gets what it shows through its fragment arguments: the options, with the
 * category or search purpose inside, must come back out of a parcel as they went in.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListFragmentOptionsTest {

    /**
     * Every field except the purpose is fixed, and several are set away from their likely
     * defaults, so a field that is dropped when parcelled would break equality.
     */
    private fun options(purpose: ProductListItem) = ProductListFragmentOptions(
        purpose = purpose,
        allowSwitchingLayout = true,
        allowFiltering = false,
        useExpandedTitleView = true,
        initialOrientation = ProductCardOrientation.HORIZONTAL,
        columnCount = 3,
        fragmentStyle = FragmentStyle.ROUNDED,
        titleOverride = null,
        allowSortFilter = true,
    )

    /**
     * Puts the options in a Bundle, writes it to a Parcel, rewinds, and reads a new Bundle back,
     * so the options are rebuilt from bytes rather than kept as the same object.
     */
    private fun roundTrip(options: ProductListFragmentOptions): ProductListFragmentOptions {
        val parcel = Parcel.obtain()
        try {
            Bundle().apply { putParcelable("options", options) }.writeToParcel(parcel, 0)
            // Reading starts at the current position, so without the rewind the read would start
            // at the end of the written data.
            parcel.setDataPosition(0)
            val bundle = Bundle.CREATOR.createFromParcel(parcel)
            // The new bundle needs a class loader that can find ProductListFragmentOptions before
            // getParcelable can rebuild it.
            bundle.classLoader = ProductListFragmentOptions::class.java.classLoader
            @Suppress("DEPRECATION")
            return bundle.getParcelable("options")!!
        } finally {
            // Recycles the parcel in finally, so it is released whether the read returns or
            // throws.
            parcel.recycle()
        }
    }

    @Test
    fun categoryAndSearchPurposesSurviveTheFragmentArguments() {
        // One category reference has a handle and a null id, and the last case has an id and a
        // null handle, so both kinds of nullable field are checked.
        val byHandle = options(CategoryRef(categoryId = null, categoryHandle = "shirts"))
        val search = options(SearchRequest(searchQuery = "blue dress", showSearchHeader = true))

        val category = roundTrip(byHandle)
        assertEquals(byHandle, category)
        // The cast shows that the purpose comes back as a CategoryRef and not only as an equal
        // value.
        assertEquals("shirts", (category.purpose as CategoryRef).categoryHandle)
        assertEquals(search, roundTrip(search))
        assertEquals(options(CategoryRef("42", null)), roundTrip(options(CategoryRef("42", null))))
    }
}
