/*
 * Wraps a source object as a no-argument function whose result depends on kind: some kinds return
 * the source itself, and others cast it and delegate to its invoke.
 */
package app.blog2

import app.dispatch.ClickCallback
import app.main2.ViewModelSupplier

public class LazyValueProvider(
    private val source: Any,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return this.source
            // Chained providers resolve recursively, so kind 1 wrapping a kind 0 provider returns
            // that inner source.
            1 -> return (this.source as LazyValueProvider).invoke()
            2 -> return (this.source as ViewModelSupplier).invoke()
            3 -> return (this.source as ViewModelSupplier).invoke()
            // Compose runtime internals (the snapshot state observer's notification walk), moved
            // to LazyValueProviderLibraryCopies.kt.
            4 -> throw IllegalArgumentException("kind 4 is library code")
            5 -> return this.source
            6 -> return (this.source as LazyValueProvider).invoke()
        }
        // Any unmatched kind, such as 7, ends here and needs a ClickCallback source, or the cast
        // throws ClassCastException.
        return (this.source as ClickCallback).invoke()
    }
}
