package app.util

/**
 * A story page's number for its progress label: two digits ("03") when [showLeadingZeros], as the
 * default "LOOK 03" label shows them, else the plain number.
 */
fun formatPageNumber(showLeadingZeros: Boolean, number: Int): String =
    if (showLeadingZeros) number.toString().padStart(2, '0') else number.toString()
