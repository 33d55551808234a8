// Stand-in for the Insider SDK's preferences helper (not served): c = the named shared preferences
// of the app, private to it.
package com.pelteno.insider

import android.content.Context
import android.content.SharedPreferences

object t_2 {
    @JvmStatic
    fun c(context: Context?, name: String): SharedPreferences =
        context!!.getSharedPreferences(name, Context.MODE_PRIVATE)
}
