// Stand-in for the MoEngage SDK's entry point (not served): the app runs the initialisation steps
// itself, under the lock of the SDK's shared initialiser.
package com.moengage.core

import app.core.messages.InitialisationHandler

class MoEngage {
    companion object {
        @JvmField
        val initialiser = InitialisationHandler()
    }
}
