package app.chat

import androidx.fragment.app.Fragment

/**
 * Base of the chat screens: the tag a screen is shown under, whether showing it joins the back
 * stack, and leaving it from its header.
 */
abstract class ChatBaseFragment : Fragment() {
    abstract val fragmentTag: String

    abstract val shouldAddToBackStack: Boolean

    /** Leaves the screen: pops it when it joined the back stack, else removes it. */
    fun navigateBack() {
        val fragmentManager = parentFragmentManager
        if (shouldAddToBackStack) {
            fragmentManager.popBackStack()
        } else {
            fragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
