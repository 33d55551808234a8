package app.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * True when this text parses as a valid phone number of [regionCode] (e.g. "GB"); text that does
 * not parse counts as invalid.
 */
fun String.isValidPhoneNumber(regionCode: String?): Boolean =
    try {
        val util = PhoneNumberUtil.getInstance()
        util.isValidNumber(util.parse(this, regionCode))
    } catch (e: NumberParseException) {
        false
    }
