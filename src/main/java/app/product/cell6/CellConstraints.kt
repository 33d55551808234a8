package app.product.cell6

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * **ConstraintBlock:**
 * Defines inter-component relationships.
 *
 * Mode 0 fills the width from the parent start and aligns its top with the
 * wishlist reference when the wishlist is enabled, otherwise with the parent.
 * Mode 1 wraps its width between the reference start and either the reference
 * end (quantity picker enabled) or the parent end.
 */
class ConstraintBlock : (ConstrainScope) -> Unit {
    /**
     * Selected by which constructor ran: 1 for (reference, options, anchor), 0 for (anchor,
     * options, reference); any other value would take the mode 1 branch.
     */
    val mode: Int
    val reference: ConstrainedLayoutReference
    val options: ProductCellOptions
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor

    /**
     * Same parameter types as the mode 0 constructor; only the parameter order tells the two
     * apart, so swapping arguments silently switches layout mode.
     */
    constructor(
        reference: ConstrainedLayoutReference,
        options: ProductCellOptions,
        anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    ) {
        mode = 1
        this.reference = reference
        this.options = options
        this.anchor = anchor
    }

    constructor(
        anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
        options: ProductCellOptions,
        reference: ConstrainedLayoutReference,
    ) {
        mode = 0
        this.anchor = anchor
        this.options = options
        this.reference = reference
    }

    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> with(scope) {
                bottom.linkTo(anchor)
                start.linkTo(parent.start)
                // With the wishlist off, the reference is not used for the top edge, so the block
                // spans from the parent top down to the anchor.
                top.linkTo((if (options.isAddToWishlistEnabled) reference else parent).top)
                width = Dimension.fillToConstraints
            }
            else -> with(scope) {
                start.linkTo(reference.start)
                // With the quantity picker on, the block is kept within the reference's horizontal
                // span instead of running to the parent end.
                end.linkTo(if (options.isQuantityPickerEnabled) reference.end else parent.end)
                bottom.linkTo(anchor)
                width = Dimension.wrapContent
            }
        }
    }
}
