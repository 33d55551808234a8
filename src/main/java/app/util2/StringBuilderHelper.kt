/*
 * Gathers unrelated static helpers: grouping keys into bit sets, fixed integer and string lookup
 * tables, hash mixing, string building, composer group wrappers, logging and analytics forwarding.
 * Lookup tables throw NullPointerException for values outside their range, except
 * `describeCacheSource`, which returns a placeholder string.
 */
package app.util2

import keys.BitKey
import keys.KeyList
import keys.KeyedSetMap
import forms.AccountFormKt
import app.support3.StringResources
import runtime.ComposerImpl
import android.os.Bundle
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.PropertiesList
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import java.util.BitSet
import kotlin.jvm.internal.Intrinsics

abstract class StringBuilderHelper {
    companion object {
        /**
         * Keys the map treats as equal share one BitSet with each key's index set, so two equal
         * keys with indexes 2 and 5 yield one set {2, 5}.
         */
        fun groupBitSets(keyList: KeyList): ArrayList<BitSet> {
            val map = KeyedSetMap<BitKey, BitSet>()
            for (key in keyList.items as ArrayList<BitKey>) {
                var set = map.get(key) as BitSet?
                if (set == null) {
                    set = BitSet()
                    map.put(key, set)
                }
                set.set(key.index)
            }
            return map.values as ArrayList<BitSet>
        }

        /**
         * Ids 1–4 map to 0–3 and ids 5–11 map to 7–13, so the values 4–6 are never produced.
         */
        fun mapIdToSlot(id: Int): Int = when (id) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 7
            6 -> 8
            7 -> 9
            8 -> 10
            9 -> 11
            10 -> 12
            11 -> 13
            else -> throw NullPointerException()
        }

        /**
         * Uses the same table as `mapIdToSlot`, so 5 gives 7 here as well.
         */
        fun mapSlotToId(slot: Int): Int = when (slot) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 7
            6 -> 8
            7 -> 9
            8 -> 10
            9 -> 11
            10 -> 12
            11 -> 13
            else -> throw NullPointerException()
        }

        /**
         * Types 1 and 2 are not eligible, 3 and 4 are, and any other value throws.
         */
        fun isEligibleType(i: Int): Boolean = when (i) {
            1, 2 -> false
            3 -> true
            4 -> true
            else -> throw NullPointerException()
        }

        /**
         * Each of the ids 1 to 17 maps to one fixed property key, and any other id throws.
         */
        fun propertyKey(i: Int): String = when (i) {
            1 -> "anon_id"
            2 -> "fb_login_id"
            3 -> "madid"
            4 -> "page_id"
            5 -> "page_scoped_user_id"
            6 -> "ud"
            7 -> "advertiser_tracking_enabled"
            8 -> "application_tracking_enabled"
            9 -> "consider_views"
            10 -> "device_token"
            11 -> "extInfo"
            12 -> "include_dwell_data"
            13 -> "include_video_data"
            14 -> "install_referrer"
            15 -> "installer_package"
            16 -> "receipt_data"
            17 -> "url_schemes"
            else -> throw NullPointerException()
        }

        /**
         * With a hash of 10, `i` = 1 and `i1` = 31 the result is 341; large values wrap on Int
         * overflow.
         */
        fun combineColorHash(config: ColorConfig, i: Int, i1: Int): Int =
            (config.hashCode() + i) * i1

        fun combineMapHash(map: Map<*, *>, i: Int, i1: Int): Int =
            (map.hashCode() + i) * i1

        /**
         * Reads the next element and its class, which throws on an exhausted iterator or a null
         * element, then returns a new exception without throwing it.
         */
        fun castError(iterator: Iterator<*>): ClassCastException {
            iterator.next()!!.javaClass
            return ClassCastException()
        }

        /**
         * Both arguments are null-checked and named in any error, but only `key` is used for the
         * lookup.
         */
        fun getBundleValue(bundle: Bundle?, bundleName: String, value: String?, valueName: String, key: String): Any? {
            Intrinsics.checkNotNullParameter(bundle, bundleName)
            Intrinsics.checkNotNullParameter(value, valueName)
            return bundle!!.get(key)
        }

        fun concatWithSuffixChar(ch: Char, base: String, suffix: String): String =
            StringBuilder(base).append(suffix).append(ch).toString()

        /**
         * "abcdef" with start 1 and trailing 2 gives "bcd"; the call throws when start exceeds
         * length minus trailing.
         */
        fun trimSuffix(trailing: Int, start: Int, text: String): String =
            text.substring(start, text.length - trailing)

        /**
         * Appends into the caller's builder, so the builder keeps the added text after the call.
         */
        fun appendLongThenString(value: Long, text: String, builder: StringBuilder): String {
            builder.append(value)
            builder.append(text)
            return builder.toString()
        }

        fun concatLong(prefix: String, value: Long, suffix: String): String =
            StringBuilder(prefix).append(value).append(suffix).toString()

        fun concatFour(first: String, second: String, third: String, fourth: String): String =
            StringBuilder(first).append(second).append(third).append(fourth).toString()

        /**
         * Reads the resource through `other` while the group opened on `composer` is open, then
         * closes the group with `flag`.
         */
        fun writeAndReadString(composer: ComposerImpl, index: Int, resourceId: Int, other: ComposerImpl, flag: Boolean): String {
            composer.startGroup(index)
            val result = StringResources.getStringResource(other, resourceId)
            composer.endGroup(flag)
            return result
        }

        fun buildThemeString(prefix: String, theme: LabelTheme, middle: String, otherTheme: LabelTheme, suffix: String): StringBuilder =
            StringBuilder(prefix).append(theme).append(middle).append(otherTheme).append(suffix)

        /**
         * Calls the packer on each of the five values in order and discards every result.
         */
        fun verifyFlags(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            AccountFormKt.packIntToLong(first)
            AccountFormKt.packIntToLong(second)
            AccountFormKt.packIntToLong(third)
            AccountFormKt.packIntToLong(fourth)
            AccountFormKt.packIntToLong(fifth)
        }

        fun logIntTagged(value: Int, prefix: String, tag: String) {
            ConfigStore.log(tag, StringBuilder(prefix).append(value).toString())
        }

        fun logStringTagged(prefix: String, value: String, tag: String) {
            ConfigStore.log(tag, StringBuilder(prefix).append(value).toString())
        }

        fun appendIntPairs(builder: StringBuilder, i: Int, s: String, i1: Int, s1: String) {
            builder.append(i)
            builder.append(s)
            builder.append(i1)
            builder.append(s1)
        }

        fun appendColorPair(builder: StringBuilder, config: ColorConfig, s: String, config1: ColorConfig, s1: String) {
            builder.append(config)
            builder.append(s)
            builder.append(config1)
            builder.append(s1)
        }

        fun appendThemePair(builder: StringBuilder, theme: LabelTheme, s: String, theme1: LabelTheme, s1: String) {
            builder.append(theme)
            builder.append(s)
            builder.append(theme1)
            builder.append(s1)
        }

        /**
         * Wraps the map in a PropertiesList and forwards it with the number and string to the
         * analytics client.
         */
        fun trackEventWithProperties(map: HashMap<String, Any>, dorsalin: Dorsalin, d: Double?, s: String) {
            dorsalin.trackEvent(PropertiesList(map), d, s)
        }

        /**
         * The second pair is written last, so if both keys are equal, `secondValue` is the one
         * kept.
         */
        fun putTwoEntries(map: HashMap<String, Any?>, key: String, value: Int?, secondValue: Int, secondKey: String) {
            map.put(key, value)
            map.put(secondKey, secondValue)
        }

        /**
         * Ends three groups in the given flag order.
         */
        fun writeThreeBooleans(composer: ComposerImpl, flag1: Boolean, flag2: Boolean, flag3: Boolean) {
            composer.endGroup(flag1)
            composer.endGroup(flag2)
            composer.endGroup(flag3)
        }

        /**
         * Unknown values return the literal text "null", not a null reference.
         */
        fun describeCacheSource(i: Int): String = when (i) {
            1 -> "LOCAL"
            2 -> "REMOTE"
            3 -> "DATA_DISK_CACHE"
            4 -> "RESOURCE_DISK_CACHE"
            5 -> "MEMORY_CACHE"
            else -> "null"
        }
    }
}
