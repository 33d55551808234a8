/*
 * A single function object whose behaviour is chosen by branch, with source, arg and extra read as
 * different types in each branch. Branch 0 takes a PredefinedUIHolder, chooses a layout variant,
 * stores its name and passes a UiContext to the extra callback. Branches 1 and 2 always throw. Any
 * other branch fills a lazy list with either a placeholder or one item per element.
 */
package app.consent5

import app.composables.ConsentPlaceholder
import app.composition.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope as LazyItemsBuilder
import androidx.compose.foundation.lazy.LazyListScope
import app.compose.product.CarouselItemLambda
import app.compose.product.ListIndexLambda
import app.consent.ConsentItemCallback as ItemActions
import consent.ui2.PredefinedUIHolder
import consent.ui2.StorageContext
import consent.ui2.UiContext
import app.settings.AddressesPayload
import consent.application.UiApplication

class ReadyCallback(
	private val source: Any?,
	private val arg: Any?,
	private val extra: Any?,
	private val branch: Int
) : (Any?) -> Any? {
	override operator fun invoke(input: Any?): Any? {
		when (branch) {
			0 -> {
				val uiHolder = input as PredefinedUIHolder
				val layout = uiHolder.data.settings
				val instance = source as UsercentricsInstance
				// An explicit arg takes precedence. Otherwise the layout ordinal chooses the
				// variant, e.g. ordinal 2 gives POPUP_BOTTOM, and an ordinal above 3 throws.
				val addressesPayload = (arg as AddressesPayload?) ?: when (layout.general.layout.ordinal) {
					0 -> AddressesPayload.SHEET
					1 -> AddressesPayload.FULL
					2 -> AddressesPayload.POPUP_BOTTOM
					3 -> AddressesPayload.POPUP_CENTER
					else -> throw NoWhenBranchMatchedException()
				}

				val keyValueStorage = instance.locator.storageContext.value as StorageContext
				// The variant name is written under ui_variant before the callback runs.
				keyValueStorage.keyValueStorage.putString("ui_variant", addressesPayload.name)

				val uiApplication = instance.locator.uiApplication.value as UiApplication
				return (extra as (UiContext) -> Unit).invoke(
					UiContext(uiHolder, uiApplication)
				)
			}
			// Branches 1 and 2 were Compose library code (LiveData's observeAsState and the saveable
			// state holder's registry), merged in by the minifier; they are in ReadyCallbackLibraryCopies.kt.
			1, 2 -> throw IllegalArgumentException("branch $branch")
			else -> {
				val scope = input as LazyListScope
				val list = source as List<*>
				val empty = list.isEmpty()
				val actions = arg as ItemActions
				// An empty list still produces one item, a placeholder built from the actions.
				if (empty) {
					scope.item(
						content = ComposableLambda(
							ConsentPlaceholder(actions, 15),
							true,
							-222118896
						)
					)
				} else {
					// By the parameter order of LazyListScope.items, the first ListIndexLambda
					// supplies item keys and the second supplies content types, both read from the
					// same list.
					val size = list.size
					(scope as LazyItemsBuilder).items(
						size,
						ListIndexLambda(list, 18),
						ListIndexLambda(list, 19),
						ComposableLambda(
							CarouselItemLambda(list, actions, extra as Function1<*, *>, 7),
							true,
							-632812321
						)
					)
				}
				return Unit
			}
		}
	}
}
