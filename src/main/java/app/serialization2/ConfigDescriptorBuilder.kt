/*
 * Builds the element lists for class serial descriptors. Kind 0 declares the in-app config
 * elements, and any other kind declares the tracking opt-out elements. ConfigSerializer passes the
 * two companion instances to buildClassSerialDescriptor as builder actions. Declaration order sets
 * the element indices that ConfigSerializer later writes by position, so reordering here changes
 * what each encode call targets.
 */
package app.serialization2

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class ConfigDescriptorBuilder(val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                // Index 0 is the activity name list, and index 1 is the flag that follows.
                builder.element("optOutActivities", ListSerializer(String.serializer()).descriptor)
                builder.element(
                    "isShowInAppInNewActivityEnabled",
                    Boolean.serializer().descriptor
                )
            }

            else -> {
                // Indices run 0 to 3 in this order: carrier flag, device attribute flag, activity
                // list, screen-name config.
                builder.element(
                    "isCarrierTrackingEnabled",
                    Boolean.serializer().descriptor
                )
                builder.element("isDeviceAttributeTrackingEnabled", Boolean.serializer().descriptor)
                builder.element("optOutActivities", ListSerializer(String.serializer()).descriptor)
                builder.element("screenNameTrackingConfig", Boolean.serializer().descriptor)
            }
        }
    }

    companion object {
        val inAppConfigDescriptor = ConfigDescriptorBuilder(0)
        val trackingOptOutDescriptor = ConfigDescriptorBuilder(1)
    }
}
