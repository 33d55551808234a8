// Stands in for Channel.io's BaseRepo: a server response that writes itself into the stores.
package com.dordavel.channel.plugin.android.model.repo

abstract class BaseRepo {
    abstract fun update()
}
