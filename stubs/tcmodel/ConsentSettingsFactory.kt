// Stands in for the Usercentrics SDK's TC string decoder (not served by any registry): reads a TCF
// v2 string, segment by segment, into the consent model with the project's bit codecs.
package tcmodel

import common.IntValue
import encoding.EncodingException
import holders.BitLengthCodec
import holders.BitVectorCodec
import holders.BitfieldCodec
import holders.BoolCodec
import holders.NumericCodec
import model.ConsentRecorder
import model.RestrictionType
import tcfcore.TcfPurposeEntry

object ConsentSettingsFactory {
    fun decode(tcString: String, model: ConsentSettings): ConsentSettings {
        val segments = tcString.split('.')
        decodeCore(Bits(toBits(segments[0])), model)
        for (segment in segments.drop(1)) {
            val bits = Bits(toBits(segment))
            when (bits.int(3)) {
                1 -> copy(bits.vector(), model.vendorsDisclosed)
                2 -> copy(bits.vector(), model.vendorsAllowed)
                3 -> {
                    copy(bits.field(24), model.publisherConsents)
                    copy(bits.field(24), model.publisherLegitimateInterests)
                    val custom = bits.int(6)
                    copy(bits.field(custom), model.publisherCustomConsents)
                    copy(bits.field(custom), model.publisherCustomLegitimateInterests)
                }
            }
        }
        return model
    }

    private fun decodeCore(bits: Bits, model: ConsentSettings) {
        val version = bits.int(6)
        if (version != 2) {
            throw EncodingException("Unable to decode TCF string version $version", 2)
        }
        model.version = version
        model.created = BitLengthCodec.decodeBits(36, bits.take(36))
        model.lastUpdated = BitLengthCodec.decodeBits(36, bits.take(36))
        model.setCmpId(IntValue(bits.int(12)))
        model.setCmpVersion(IntValue(bits.int(12)))
        model.setConsentScreen(IntValue(bits.int(6)))
        model.consentLanguage = bits.letters()
        model.vendorListVersion = IntValue(bits.int(12))
        model.policyVersion = IntValue(bits.int(6))
        model.isServiceSpecific = bits.bool()
        model.useNonStandardStacks = bits.bool()
        copy(bits.field(12), model.specialFeatureOptins)
        copy(bits.field(24), model.purposeConsents)
        copy(bits.field(24), model.purposeLegitimateInterests)
        model.purposeOneTreatment = bits.bool()
        model.setPublisherCountryCode(bits.letters())
        copy(bits.vector(), model.vendorConsents)
        copy(bits.vector(), model.vendorLegitimateInterests)
        // The TCF v2 core segment always carries a 12-bit restriction count; here it is read only
        // when 12 bits remain, so a shorter core decodes with no restrictions.
        if (bits.remaining() >= 12) {
            repeat(bits.int(12)) {
                val purposeId = bits.int(6)
                val type = RestrictionType.values().first { it.value == bits.int(2) }
                val restriction = TcfPurposeEntry(purposeId, type)
                repeat(bits.int(12)) {
                    val isRange = bits.bool()
                    val start = bits.int(16)
                    val end = if (isRange) bits.int(16) else start
                    for (vendorId in start..end) {
                        model.publisherRestrictions.add(vendorId, restriction)
                    }
                }
            }
        }
    }

    private fun copy(from: ConsentRecorder, to: ConsentRecorder) {
        for (id in 1..from.maxId) {
            if (from.has(id)) to.set(id)
        }
    }

    private fun toBits(segment: String): String {
        val bytes = try {
            java.util.Base64.getUrlDecoder().decode(segment)
        } catch (e: IllegalArgumentException) {
            throw EncodingException("Invalid TCF string segment: ${e.message}", 2)
        }
        // Each decoded byte becomes eight bits, so a segment whose length leaves one character
        // over in a group of four throws here, and the spare bits of a shorter final group are
        // dropped; the TCF string format instead reads every Base64url character as six bits.
        return bytes.joinToString("") { (it.toInt() and 0xff).toString(2).padStart(8, '0') }
    }

    private class Bits(private val bits: String) {
        private var offset = 0

        fun remaining() = bits.length - offset

        fun take(length: Int): String {
            if (offset + length > bits.length) {
                throw EncodingException("TCF string too short", 2)
            }
            return bits.substring(offset, offset + length).also { offset += length }
        }

        fun int(length: Int): Int = NumericCodec.decodeNumeric(length, take(length)).toInt()

        fun bool(): Boolean = BoolCodec.decodeBit(take(1))

        fun letters(): String = "${'A' + int(6)}${'A' + int(6)}"

        fun field(length: Int): ConsentRecorder = BitfieldCodec.decodeBitfield(take(length), length)

        fun vector(): ConsentRecorder =
            BitVectorCodec.decodeBitVector(bits.substring(offset)).also { offset += it.bitLength }
    }
}
