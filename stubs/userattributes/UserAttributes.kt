// Stand-in for the MoEngage SDK's helper that sets a user attribute on the default instance (not
// served).
package userattributes

import android.content.Context
import attributetypes.AttributeTypes
import core.SdkInstanceManager
import moengagecore.CoreControllers
import moengagesdk.UserAttribute

object UserAttributes {
    fun trackUserAttribute(context: Context, name: String, value: Any?) {
        val instance = SdkInstanceManager.defaultInstance ?: return
        CoreControllers.controllerFor(instance).setUserAttribute(context, UserAttribute(name, value, AttributeTypes.detect(value)))
    }
}
