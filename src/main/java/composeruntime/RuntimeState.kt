package composeruntime

/** The minified name of Compose's State, read back without its value type. */
typealias RuntimeState = androidx.compose.runtime.State<*>
