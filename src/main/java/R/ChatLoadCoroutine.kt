package R

// Compose foundation's LazyListState.animateScrollToItem body: library code, kept in
// ChatLoadCoroutineLibraryCopies.kt (out of the build). Nothing in the app calls it.
internal suspend fun loadChatPage(controller: Any?, page: Any?, start: Int, end: Int) {
    throw IllegalArgumentException("animateScrollToItem")
}
