package R

import app.lambda.PagingLoader
import app.seek.PageResult
import app.context.AndroidContext

// Passes the range to the loader together with the context of the current ui state.
internal suspend fun ChatController.loadChatPage(page: PageResult, start: Int, end: Int) {
    val matcher = FileNameMatcher(page, this, 0)
    // Throws ClassCastException unless the current ui state is a LoginUiState.
    val context: AndroidContext = (this.uiState.value as LoginUiState).context
    // The 100 is passed alongside the start and end of the requested range.
    PagingLoader.load(matcher, start, end, 100, context)
}
