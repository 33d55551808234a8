package account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The account screen's language choice: stores the picked language and applies it to the screen's
 * state again (the country name and the shown language).
 */
class SubmitAccountTextTask(
    private val viewModel: LocaleViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localeDataStore.setSelectedLanguage(text)
        ApplyLanguageCoroutine(viewModel).run(scope)
    }
}
