package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

/**
 * The locale the phone fields name countries in (as the picker's name lookup does, by
 * Locale.getDisplayCountry); unless a screen provides another, the device's.
 */
val LocalRegionInfo: ProvidableCompositionLocal<Locale> = staticCompositionLocalOf { Locale.getDefault() }
