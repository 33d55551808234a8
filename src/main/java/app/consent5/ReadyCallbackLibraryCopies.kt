package app.consent5

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.composables.RegistryDisposer
import app.effects.DisposeCallback
import app.observers.StateObserver
import app.runtime.MutableStateHolder
import app.saveable.SaveableRegistry
import app.saveable.SaveableStateStore

// Library code that the minifier merged into ReadyCallback (branches 1 and 2): Compose's
// LiveData.observeAsState effect and the saveable state holder's registration. It reaches the
// libraries' non-public parts, so this file stays out of the build.
internal fun readyCallbackLibraryBranch(source: Any?, arg: Any?, extra: Any?, branch: Int): Any? {
		when (branch) {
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
			else -> throw IllegalArgumentException("branch $branch")
		}
}
