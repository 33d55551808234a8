package utils

import android.content.pm.PackageManager

/** Collects the hashes of an installed package's signing certificates. */
interface DataCollector {
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppSignatures(packageManager: PackageManager, packageName: String): ArrayList<ByteArray>?
}
