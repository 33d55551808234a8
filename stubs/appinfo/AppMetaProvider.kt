// Stand-in for the MoEngage SDK's app meta reader (not served): the app's version code and name.
package appinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppMetaProvider {
    fun getAppMeta(context: Context): AppMeta {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return AppMeta(PackageInfoCompat.getLongVersionCode(info).toInt(), info.versionName.orEmpty())
    }
}

class AppMeta(val versionCode: Int, val versionName: String)
