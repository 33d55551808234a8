/*
 * Carries a product list screen's settings across a Parcel, with the encoding written by hand.
 * writeToParcel and createFromParcel must read and write the same fields in the same order.
 * Booleans travel as 1 or 0 ints and enums travel by name. The nullable title, filter map,
 * category list and sort value rely on Parcel's null-aware calls.
 */
package app.productcard

import android.os.Parcel
import android.os.Parcelable
import com.dorravex.model.theme.product.ProductCardOrientation
import app.theme.mapping.FragmentStyle
import app.productlist2.SortFeature

data class ProductListFragmentOptions(
    val purpose: ProductListItem,
    val allowSwitchingLayout: Boolean,
    val allowFiltering: Boolean,
    val useExpandedTitleView: Boolean,
    val initialOrientation: ProductCardOrientation,
    val columnCount: Int,
    val fragmentStyle: FragmentStyle,
    val titleOverride: String?,
    val allowSortFilter: Boolean,
    // The top bar's filter button shows even when the theme's bar doesn't enable filtering
    val alwaysShowFilter: Boolean = false,
    // The filters the list opens with (group to values) and the categories they apply to, handed to
    // the filter screen
    val filters: Map<String, List<String>>? = null,
    val categoryIds: List<String>? = null,
    // The sort the sort screen opens on
    val sortFeature: SortFeature? = null,
) : Parcelable {
    /**
     * Android finds a Parcelable's creator through the static field named CREATOR, so the
     * companion carries that name.
     */
    companion object CREATOR: Parcelable.Creator<ProductListFragmentOptions> {
        override fun createFromParcel(parcel: Parcel): ProductListFragmentOptions {
            // The purpose is required. If the Parcel yields null here, reading fails with
            // IllegalStateException instead of building options without a purpose.
            val purpose: ProductListItem = parcel.readParcelable(ProductListItem::class.java.classLoader)
                ?: throw IllegalStateException("Missing purpose")
            // These local names differ from the properties. They are passed in order, so this one
            // becomes allowSwitchingLayout, the next allowFiltering, and the third
            // useExpandedTitleView.
            val canChangeCategory = parcel.readInt() == 1
            val useForFilteringOptions = parcel.readInt() == 1
            val showTitleView = parcel.readInt() == 1
            val orientationString = parcel.readString()
            // valueOf throws if the string is absent or is not a constant name. The writer always
            // writes a non-null name.
            val orientation = ProductCardOrientation.valueOf(orientationString!!)
            val columnCount = parcel.readInt()
            val fragmentStyleString = parcel.readString()
            val fragmentStyle = FragmentStyle.valueOf(fragmentStyleString!!)
            val titleOverride = parcel.readString()
            val allowSortFilter = parcel.readInt() == 1
            val alwaysShowFilter = parcel.readInt() == 1
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val filters = parcel.readHashMap(ProductListFragmentOptions::class.java.classLoader) as Map<String, List<String>>?
            val categoryIds = parcel.createStringArrayList()
            // A null string, written when sortFeature was null, keeps the sort unset.
            val sortFeature = parcel.readString()?.let { SortFeature.valueOf(it) }

            // The arguments are positional and must follow the constructor's parameter order
            // exactly.
            return ProductListFragmentOptions(
                purpose,
                canChangeCategory,
                useForFilteringOptions,
                showTitleView,
                orientation,
                columnCount,
                fragmentStyle,
                titleOverride,
                allowSortFilter,
                alwaysShowFilter,
                filters,
                categoryIds,
                sortFeature
            )
        }

        override fun newArray(size: Int): Array<ProductListFragmentOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write must mirror createFromParcel's reads one for one. Adding a field means appending
     * it to both methods at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(purpose, flags)
        // Booleans are written as 1 or 0. The reader treats only 1 as true.
        dest.writeInt(if (allowSwitchingLayout) 1 else 0)
        dest.writeInt(if (allowFiltering) 1 else 0)
        dest.writeInt(if (useExpandedTitleView) 1 else 0)
        dest.writeString(initialOrientation.name)
        dest.writeInt(columnCount)
        dest.writeString(fragmentStyle.name)
        dest.writeString(titleOverride)
        dest.writeInt(if (allowSortFilter) 1 else 0)
        dest.writeInt(if (alwaysShowFilter) 1 else 0)
        dest.writeMap(filters)
        dest.writeStringList(categoryIds)
        dest.writeString(sortFeature?.name)
    }
}
