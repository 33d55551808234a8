package messaging.inputbox.internal

/**
 * Holds one delegate object; [kind] selects which of the shared callbacks work on it.
 */
class AdapterHolder {
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any?

    constructor(source: Any?, result: Int) {
        this.kind = result
        this.delegate = source
    }

    // The other constructors and every member (library and SDK code the minifier merged in, with the
    // interfaces it served) were moved unchanged to AdapterHolderLibraryCopies.kt; nothing in the
    // project builds them.
}
