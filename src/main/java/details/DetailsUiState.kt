package details

/** The details screen's state: [isCreateDetailsChanged] is set when the user asks to create the details. */
data class DetailsUiState(
    val isCreateDetailsChanged: Boolean = false,
)
