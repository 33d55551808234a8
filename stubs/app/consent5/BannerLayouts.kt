// Stands in for the Usercentrics SDK's banner layouts (not served by any registry): the sheet (one
// instance, e), the popup at a position, and the full screen.
package app.consent5

class J_2 : Z5.i_2() {
    companion object {
        @JvmField
        val e = J_2()
    }
}

/** A popup; its position's ordinal picks bottom (0) or centre (1) gravity. */
class I_2(val e: PopupPosition) : Z5.i_2()

enum class PopupPosition { BOTTOM, CENTER }

class H_2 : Z5.i_2()

/** Stands in for the SDK's banner analytics handle that the banner's tracker takes. */
class W_2
