package brands

/** The brands list's state: the letter section selected in its scroller. */
data class BrandsUiState(
    val selectedIndex: Int = 0,
)
