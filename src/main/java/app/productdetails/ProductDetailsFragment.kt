package app.productdetails

import androidx.fragment.app.Fragment

/** The product details screen; its arguments carry the shown product's "PRODUCT_ID". */
class ProductDetailsFragment : Fragment()
