// Stand-in for a merged lambda class of the Intercom SDK's minified build (not served under this
// name). Only kind 27 is built in the app: MainApplication hands it, wrapped in MultiTypeHandler,
// to the Channel.io SDK's bundled RxJava as its global error handler.
package io.intercom.android.sdk.survey.ui.components

import timber.log.Timber

class e_2(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // An error that no subscriber could take is logged, not rethrown, so it can't crash
            // the app.
            27 -> Timber.e(value as Throwable)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
