/*
 * Saves consent in two steps: the handler gets the settings id and name first, and a failed result
 * is rethrown, so completeSave runs only after the handler succeeds.
 */
package app.consent5

import chat.coroutine.SuspendableHandler

class ConsentSaveCoroutine(
	private val client: SuspendableHandler,
	private val mediator: UsercentricsInstance,
	private val name: String?
) {
	suspend fun save(): Result<Any?> {
		val settingsId = mediator.settingsId
		val result = client.handle(settingsId, name)
		result.exceptionOrNull()?.let { throw it }
		return UsercentricsInstance.completeSave(mediator, name)
	}
}
