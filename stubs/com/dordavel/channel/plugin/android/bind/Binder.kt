// Stands in for Channel.io's Binder: a handle to a running subscription that can be stopped.
package com.dordavel.channel.plugin.android.bind

abstract class Binder {
    abstract fun isRunning(): Boolean

    abstract fun unbind()
}
