// Stands in for the Usercentrics SDK's configuration provider (not served by any registry): the app id is the app's package name.
package configuration

import android.content.Context

class ConfigurationProvider(context: Context, val platformInfo: Any?, val installationStore: Any?, val options: Any?) {
    val config = Config(context.packageName)

    class Config(val appId: String)
}
