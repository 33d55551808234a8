// Stands in for the Usercentrics SDK's banner customization (not served by any registry): the
// colours, fonts, buttons and aria labels that its settings carry. Its CDN isn't served, so the
// values stay the defaults.
package Nc

import preferences.PreferencesHolder

/** Aria labels of the banner. */
class h_2

/** The banner's colour settings: shades, layer colours, overlay (l, opacity m), toggles, buttons. */
class q_2(
    val a: ShadedColor = ShadedColor(),
    val b: PreferencesHolder = PreferencesHolder(),
    val c: PreferencesHolder = PreferencesHolder(),
    val d: PreferencesHolder = PreferencesHolder(),
    val e: PreferencesHolder = PreferencesHolder(),
    val f: PreferencesHolder = PreferencesHolder(),
    val g: ToggleColors = ToggleColors(),
    val h: String? = null,
    val i: String? = null,
    val j: String? = null,
    val k: String? = null,
    val l: String = "",
    val m: Double = 0.0,
    val n: String? = "#E0E0E0",
)

class ShadedColor(val a: String? = null, val b: String? = null, val c: String? = null, val d: String? = null)

class ToggleColors(
    val a: Any? = null,
    val b: Any? = null,
    val c: Any? = null,
    val d: Any? = null,
    val e: Any? = null,
    val f: Any? = null,
)

/** The banner's font settings: the base text size. */
class s(val a: Float = 14f)

/** The customization: the banner's corner radius (b), colours (c) and fonts (d). */
class Customization(val b: Int = 0, val c: Any? = q_2(), val d: Any? = s())

/** The banner's labels: customization (a), aria labels (b.e) and the labels' texts (c). */
class BannerLabels(val a: Customization = Customization(), val b: AriaHolder = AriaHolder(), val c: Any? = null)

class AriaHolder(val d: Any? = null, val e: Any? = null)
