package links

import config.ButtonLinker

/**
 * A remembered click handler that hands the [linker] to the [onClick] function it was built with
 * ([kind] 0, a clickable modifier forwarding to the linker).
 */
class LinkCallbacks(
    private val kind: Int,
    private val linker: ButtonLinker,
    private val onClick: Function1<*, *>,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (ButtonLinker) -> Any?).invoke(linker)
    }
}
