/*
 * Checks how CcpaDataStore reads the US privacy string saved under IABUSPrivacy_String in the
 * default preferences: a valid string becomes CCPAData with its Y and N flags read as true and
 * false, and an invalid one is removed from storage and read as version 1 with no flags.
 */
package app.ccpa

import org.robolectric.RuntimeEnvironment
import com.usercentrics.ccpa.CCPAData
import consent.ConsentFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CcpaDataStoreTest {
    private val fixture = ConsentFixture(RuntimeEnvironment.getApplication())
    private val store = CcpaDataStore(fixture.logger, fixture.storage)

    @Test
    fun theStoredUsPrivacyStringIsReadFlagByFlag() {
        fixture.defaultPrefs.putString("IABUSPrivacy_String", "1YN-")
        assertEquals(CCPAData(1, true, false, null), store.loadCcpaData())
    }

    @Test
    fun anInvalidStringIsDroppedAndReadAsNotApplicable() {
        fixture.defaultPrefs.putString("IABUSPrivacy_String", "2YNX")
        assertEquals(CCPAData(1, null, null, null), store.loadCcpaData())
        assertNull(fixture.defaultPrefs.getString("IABUSPrivacy_String", null))
    }
}
