/*
 * Checks the hand-written module configuration serializers with plain Json. The push token flag
 * must be present, absent log settings take defaults that are not written back out, and the
 * network request configuration reads its nested objects.
 */
package config

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModuleConfigSerializersTest {
    @Test
    fun pushTokenRegistrationFlagIsRequired() {
        assertFalse(Json.decodeFromString(FcmConfigSerializer, """{"isRegistrationEnabled":false}""").isRegistrationEnabled)
        // Without isRegistrationEnabled, decoding throws MissingFieldException instead of using a
        // default.
        assertTrue(runCatching { Json.decodeFromString(FcmConfigSerializer, "{}") }.exceptionOrNull() is MissingFieldException)
    }

    @Test
    fun absentLogSettingsTakeTheDefaultsThatAreLeftOutWhenWritten() {
        // Every field is absent, so level becomes 3 and the release-build flag becomes false.
        val config = Json.decodeFromString(LogConfigSerializer, "{}")
        assertEquals(3, config.level)
        assertFalse(config.isEnabledForReleaseBuild)
        // Plain Json does not encode values equal to their defaults, so a config holding only
        // defaults writes back as an empty object.
        assertEquals("{}", Json.encodeToString(LogConfigSerializer, config))
        // A level that is present overrides the default of 3.
        assertEquals(5, Json.decodeFromString(LogConfigSerializer, """{"level":5}""").level)
    }

    @Test
    fun networkRequestConfigReadsItsNestedConfigs() {
        // Two nested objects and a top-level flag in one document; each nested object is decoded
        // by its own serializer.
        val config = Json.decodeFromString(
            NetworkRequestConfigSerializer,
            """{"networkDataSecurityConfig":{"isEncryptionEnabled":true,"encryptionEncodedDebugKey":"d","encryptionEncodedReleaseKey":"r"},""" +
                """"networkAuthorizationConfig":{"isJwtEnabled":true},"shouldCacheConnection":false}""",
        )
        assertTrue(config.networkDataSecurityConfig.isEncryptionEnabled)
        assertEquals("r", config.networkDataSecurityConfig.encryptionEncodedReleaseKey)
        assertTrue(config.networkAuthorizationConfig.isJwtEnabled)
        assertFalse(config.shouldCacheConnection)
    }
}
