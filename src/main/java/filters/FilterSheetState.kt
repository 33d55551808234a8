package filters

/** The sort and filter sheet as its options see it: picking one closes it. */
fun interface FilterSheetState {
    fun dismiss()
}
