package chat

import state.ComposeTintState

/**
 * The chat widget's settings for this process: the widget config MainActivity builds from the
 * app config, and whether the widget has been set up.
 */
object ChatDebugFlags {
    @JvmStatic
    var widgetConfig: ComposeTintState? = null

    @JvmStatic
    var isInitialized: Boolean = false
}
