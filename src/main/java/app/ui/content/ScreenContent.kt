package app.ui.content

/**
 * The type of a screen's content block; ScreenContentHost marks its hosts with it. It declares no
 * members: nothing calls any through it.
 */
interface ScreenContent
