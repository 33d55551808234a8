package config

import app.serialization2.ConfigSerializer
import kotlinx.serialization.KSerializer

/**
 * The kinds of the merged ConfigSerializer that the config classes name: the in-app config's
 * opted-out activities (kind 1) and the tracking opt-out config (any other kind). An annotation
 * can only name a serializer without parameters.
 */
object OptOutActivitiesSerializer : KSerializer<Any> by ConfigSerializer(1)

object TrackingConfigSerializer : KSerializer<Any> by ConfigSerializer(2)
