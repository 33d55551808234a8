/*
 * Runs TcfConsentService over a hand-built TC string and checks what it writes to the IAB TCF keys
 * in the default preferences. Each test first seeds settings and a location in the init block. It
 * then initializes from a stored string, which fails because the vendor list can't be fetched, and
 * finally encodes a consent string. The second test feeds an unreadable stored string and expects
 * empty consent keys.
 */
package consent

import org.robolectric.RuntimeEnvironment
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import common.IntValue
import consent.data.NewSettingsData
import holders.BitLengthCodec
import holders.BitVectorCodec
import holders.NumericCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.ConsentRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class TcfConsentServiceTest {
    /**
     * JUnit creates a new test class instance for each test, so each test gets a fresh fixture
     * object.
     */
    private val fixture = ConsentFixture(RuntimeEnvironment.getApplication())
    private val settings = TCF2Settings(G = 5, H = 3)
    /**
     * A getter, so each read goes through the fixture's default preference store.
     */
    private val iab get() = fixture.defaultPrefs.prefs

    /**
     * Settings and location must be in place before any call to tcf, because the service reads
     * both from the fixture.
     */
    init {
        fixture.settingsProcessor.settings = NewSettingsData(UsercentricsSettings(t = settings), emptyList(), 0)
        fixture.locationStore.saveLocation(UsercentricsLocation("DE", ""))
    }

    /** A TCF v2 core segment with the given purpose and vendor consents. */
    private fun tcString(purposes: Set<Int>, vendors: Set<Int>): String {
        // Appends fields in the order of the TCF v2 core segment: version, created and
        // last-updated timestamps, CMP id and version, consent screen, two 6-bit language letters,
        // vendor list version and policy version.
        val bits = StringBuilder()
        fun num(value: Int, width: Int) = bits.append(NumericCodec.encodeNumeric(IntValue(value), width))
        num(2, 6)
        // Created and last-updated timestamps use the same millisecond value, each as a 36-bit
        // field.
        repeat(2) { bits.append(BitLengthCodec.encodeBits(36, 1_600_000_000_000L)) }
        num(300, 12); num(1, 12); num(0, 6); num(4, 6); num(13, 6); num(50, 12); num(4, 6)
        // The service-specific and non-standard-stacks bits, then 12 special-feature opt-in bits,
        // all off.
        bits.append("10").append("0".repeat(12))
        // 24 purpose-consent bits, where bit n is 1 when purpose n is in the set, then 24
        // legitimate-interest bits, all off.
        bits.append((1..24).joinToString("") { if (it in purposes) "1" else "0" }).append("0".repeat(24))
        // The purpose-one-treatment bit, then the two 6-bit letters of the publisher country.
        bits.append("0"); num(3, 6); num(4, 6)
        // The vendor consent section, followed by an empty vendor legitimate-interest section.
        bits.append(BitVectorCodec.encodeBitVector(ConsentRecorder().apply { vendors.forEach { set(it) } }))
        bits.append(BitVectorCodec.encodeBitVector(ConsentRecorder()))
        // Zero publisher restrictions end the segment.
        num(0, 12)
        // Pads with zero bits to a whole number of bytes so the string can be split into 8-bit
        // chunks.
        while (bits.length % 8 != 0) bits.append('0')
        val bytes = bits.chunked(8).map { it.toInt(2).toByte() }.toByteArray()
        // TC strings use URL-safe Base64 with no padding.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    @Test
    fun aStoredTcStringIsDecodedAndItsConsentsWrittenToTheIabKeys() {
        val tc = tcString(purposes = setOf(1, 2, 4), vendors = setOf(2, 5))
        runBlocking(Dispatchers.Default) {
            // The vendor list comes from the consent service's CDN, which can't be reached.
            assertTrue(fixture.tcf.initialize(settings, StorageTCF(tc)).isFailure)
            // The string is encoded even though initialize failed, so the IAB keys are still
            // written from it.
            fixture.tcf.encodeConsentString(tc)
        }
        // Purposes 1, 2 and 4 give "1101" and vendors 2 and 5 give "01001": one character per id,
        // from 1 up to the highest consented id.
        assertEquals("1101", iab.getString("IABTCF_PurposeConsents", null))
        assertEquals("01001", iab.getString("IABTCF_VendorConsents", null))
        assertEquals(tc, iab.getString("IABTCF_TCString", null))
        // Values of the settings win over those of the stored string.
        assertEquals(5, iab.getInt("IABTCF_CmpSdkID", -1))
        assertEquals("AA", iab.getString("IABTCF_PublisherCC", null))
        // The user is located in the EU.
        assertEquals(1, iab.getInt("IABTCF_gdprApplies", -1))
    }

    @Test
    fun anUndecodableStoredStringLeavesAnEmptyModel() {
        runBlocking(Dispatchers.Default) {
            // The stored string can't be decoded, so the service keeps an empty model and the
            // empty string then encodes no consents.
            fixture.tcf.initialize(settings, StorageTCF("not a tc string"))
            fixture.tcf.encodeConsentString("")
        }
        assertEquals("", iab.getString("IABTCF_PurposeConsents", null))
        assertEquals("", iab.getString("IABTCF_VendorConsents", null))
    }
}
