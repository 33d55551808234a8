package composeruntime

import androidx.compose.runtime.Composer

/** The composer as the decompiled lambdas cast it (the Compose runtime's Composer itself). */
typealias ComposerState = Composer

/** The composer's "nothing remembered yet" marker. */
object ComposerCompanion {
    val empty: Any? get() = Composer.Empty
}
