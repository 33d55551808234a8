package app.consent5

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.composables.ConsentPlaceholder
import app.composables.RegistryDisposer
import app.composition.ComposableLambda
import app.effects.DisposeCallback
import R.LazyItemsBuilder
import R.LazyListScope
import app.compose.product.CarouselItemLambda
import app.compose.product.ListIndexLambda
import app.listui.ItemActions
import app.observers.StateObserver
import consent.ui2.PredefinedUIHolder
import consent.ui2.StorageContext
import consent.ui2.UiContext
import app.runtime.MutableStateHolder
import app.saveable.SaveableRegistry
import app.saveable.SaveableStateStore
import app.settings.AddressesPayload
import app.ui.view.UiApplication

/**
 * What source, arg, extra and input hold depends on branch; each branch casts them to its own
 * types, and a mismatch throws ClassCastException.
 */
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
				// An explicit arg takes precedence. Otherwise the variant follows the layout
				// ordinal, and an ordinal above 3 throws.
				val addressesPayload = (arg as AddressesPayload?) ?: when (layout.general.layout.ordinal) {
					0 -> AddressesPayload.SHEET
					1 -> AddressesPayload.FULL
					2 -> AddressesPayload.POPUP_BOTTOM
					3 -> AddressesPayload.POPUP_CENTER
					else -> throw NoWhenBranchMatchedException()
				}

				val keyValueStorage = instance.locator.storageContext.value as StorageContext
				// The chosen variant name is stored under "ui_variant" before the UI callback
				// runs.
				keyValueStorage.keyValueStorage.put("ui_variant", addressesPayload.name)

				val uiApplication = instance.locator.uiApplication.value as UiApplication
				return (extra as (UiContext) -> Unit).invoke(
					UiContext(uiHolder, uiApplication)
				)
			}
			1 -> {
				val observer = StateObserver(extra as MutableStateHolder, 5)
				val liveData = source as LiveData<Any?>
				liveData.observe(arg as LifecycleOwner, observer)
				// The returned DisposeCallback keeps the LiveData and the observer so the
				// observation can be removed later.
				return DisposeCallback(14, liveData, observer)
			}
			2 -> {
				val store = source as SaveableStateStore
				// Each key may be registered only once. A repeat fails with
				// IllegalArgumentException before any state is changed.
				require(!store.registries.contains(arg)) { "Key $arg was used multiple times " }
				// Any saved state for the key is discarded once a registry takes it over.
				store.savedStates.remove(arg)
				val registries = store.registries
				val registry = extra as SaveableRegistry
				registries.set(arg, registry)
				return RegistryDisposer(store, arg, registry, 3)
			}
			else -> {
				val scope = input as LazyListScope
				val list = source as List<*>
				val empty = list.isEmpty()
				val actions = arg as ItemActions
				// An empty list renders a single placeholder item in place of the carousel.
				if (empty) {
					scope.item(
						content = ComposableLambda(
							ConsentPlaceholder(actions, 15),
							true,
							-222118896
						)
					)
				} else {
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
