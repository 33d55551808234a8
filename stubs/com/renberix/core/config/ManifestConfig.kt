// Stand-in for the Renberix SDK's manifest helpers (not served): application info and integer
// meta-data read from the package manager.
package com.renberix.core.config

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int = 0): ApplicationInfo? =
    try {
        getApplicationInfo(packageName, flags)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

/** The integer meta-data under [key] in the app's manifest, or [default]. */
fun getManifestInt(context: Context, key: String, default: Int): Int {
    val info = context.packageManager.getApplicationInfoCompat(context.packageName, PackageManager.GET_META_DATA)
    return info?.metaData?.getInt(key, default) ?: default
}
