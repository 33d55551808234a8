package bralevex

/**
 * Kind 0 supplies the host activity (used as the view model owner),
 * any other kind dismisses the sheet.
 */
class ActivityOrDismissAction(
    private val kind: Int,
    private val fragment: BraleVexFragment,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity()
        else -> {
            fragment.dismiss()
            // The caller's result is ignored in this branch, so Unit is returned only to satisfy
            // the Any return type.
            Unit
        }
    }
}
