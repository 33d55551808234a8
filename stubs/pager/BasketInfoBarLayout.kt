// Stands in for the Usercentrics UI's second-layer tab host (not served by any registry): the
// page of its view pager that is selected; null before any selection.
package pager

class BasketInfoBarLayout {
    @JvmField
    var currentPage: Int? = null
}
