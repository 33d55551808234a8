/*
 * Each test saves a list of authority entries through the storage handler of a fresh SdkInstance,
 * then builds an AuthorityHandler for that instance and reads getNonBlockedAuthority. The tests
 * use different app ids, and storage is written before the handler is constructed.
 */
package network

import config.SdkConfig
import config.region.InitConfig
import db.AuthorityEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.instances.SdkInstanceStore
import sdk.model.InstanceInfo
import sdk.model.SdkInstance

/** The MoEngage data-center host an instance sends to: the first stored one that isn't blocked. */
@RunWith(RobolectricTestRunner::class)
class AuthorityHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The entries are saved in the order given, and that order decides which authority is picked
     * first.
     */
    private fun handlerWith(appId: String, vararg stored: AuthorityEntry): AuthorityHandler {
        val sdkInstance = SdkInstance(InstanceInfo(appId, false), InitConfig(appId), SdkConfig())
        SdkInstanceStore.getStorageHandler(sdkInstance, context).saveAuthorities(stored.toList())
        return AuthorityHandler(context, sdkInstance)
    }

    @Test
    fun theFirstStoredAuthorityThatIsNotBlockedIsUsed() {
        val handler = handlerWith(
            "authority-a",
            AuthorityEntry("sdk-01.example.com", blocked = true),
            AuthorityEntry("sdk-02.example.com"),
            AuthorityEntry("sdk-03.example.com"),
        )

        // sdk-01 is skipped because it is blocked. sdk-02 comes first among the rest, so sdk-03 is
        // never reached.
        assertEquals("sdk-02.example.com", handler.getNonBlockedAuthority())
    }

    @Test
    fun withEveryStoredAuthorityBlockedAndNoneNewFromTheSyncThereIsNone() {
        val handler = handlerWith("authority-b", AuthorityEntry("sdk-01.example.com", blocked = true))

        // With no unblocked entry the result is null.
        assertNull(handler.getNonBlockedAuthority())
    }
}
