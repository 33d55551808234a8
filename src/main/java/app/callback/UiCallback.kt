package app.callback

/**
 * What a merged composable lambda keeps as its callback: a view initializer for one kind, a
 * composable lambda for another, so any function.
 */
typealias UiCallback = Function<*>
