package app.overview

import androidx.fragment.app.Fragment

/** The overview screen's fragment, which owns the screen's view models. */
class OverviewFragment : Fragment()
