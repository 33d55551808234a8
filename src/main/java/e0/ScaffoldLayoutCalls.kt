package e0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import java.lang.reflect.Method

/**
 * Material's and Material 3's ScaffoldLayout are private to their ScaffoldKt; each is reached
 * through the public static access$ bridge its Kotlin compiler emitted (synthetic, so neither
 * kotlinc nor javac lets code name it), found and called by reflection.
 */
internal object ScaffoldLayoutCalls {
    private fun bridge(owner: String): Method =
        Class.forName(owner).declaredMethods.first { it.name.startsWith("access\$ScaffoldLayout") }

    private val material: Method by lazy { bridge("androidx.compose.material.ScaffoldKt") }
    private val material3: Method by lazy { bridge("androidx.compose.material3.ScaffoldKt") }

    /** Material's layout; the replayed call has no isFabDocked, so the FAB is not docked. */
    fun material(
        fabPosition: Int, topBar: Any, content: Any, snackbar: Any, fab: Any,
        insets: WindowInsets, bottomBar: Any, composer: Composer?, changed: Int,
    ) {
        material.invoke(null, false, fabPosition, topBar, content, snackbar, fab, insets, bottomBar, composer, changed)
    }

    fun material3(
        fabPosition: Int, topBar: Any, content: Any, snackbar: Any, fab: Any,
        insets: WindowInsets, bottomBar: Any, composer: Composer?, changed: Int,
    ) {
        material3.invoke(null, fabPosition, topBar, content, snackbar, fab, insets, bottomBar, composer, changed)
    }
}
