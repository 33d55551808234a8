package app.consent

/** Opens the details of a consent layer's entry (its "more information" link). */
fun interface ConsentItemCallback {
    fun showDetails(option: ConsentOption)
}
