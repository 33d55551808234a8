package app.details

import androidx.fragment.app.Fragment

/** The details screen's fragment, which owns the screen's view models. */
class DetailsFragment : Fragment()
