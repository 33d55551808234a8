// Stands in for the Usercentrics SDK's banner state (not served by any registry): the layout's ui
// state and label ids (d_2), and the shared holder (c_2) of the banner's logger, settings id,
// tracker and aria labels.
package dd

import Nc.BannerLabels

class d_2(val a: e_2, val b: LabelIds?)

class LabelIds(val a: String?, val b: String?)

/** The ui state: its settings (a), whose labels (b) hold the customization and aria labels. */
class e_2(val a: Settings)

class Settings(val b: BannerLabels)

object c_2 {
    @JvmStatic
    var a: Cc.b_2? = null

    @JvmStatic
    var b: String? = null

    @JvmStatic
    var c: mc.i_2? = null

    @JvmStatic
    var d: Nc.h_2? = null
}
