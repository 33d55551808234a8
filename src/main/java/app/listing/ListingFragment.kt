package app.listing

import androidx.fragment.app.Fragment

/** The listing screen's fragment, which owns the screen's view models. */
class ListingFragment : Fragment()
