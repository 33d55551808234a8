package app.push

import pushbase.PushParser

/** Supplies log messages for the push payload parser; [index] selects the message. */
class PushParserLogSupplier(val parser: PushParser, val index: Int) :
    () -> String {
    /**
     * Index 0 to 2 pick specific messages; every other index, negative included, falls back to the
     * hasTemplate() message.
     */
    override operator fun invoke(): String = when (index) {
        0 -> "PushBase_8.3.0_Parser actionButtonsFromJson() : "
        1 -> "PushBase_8.3.0_Parser buttonFromJson() : "
        2 -> "PushBase_8.3.0_Parser getText() : "
        else -> "PushBase_8.3.0_Parser hasTemplate() : "
    }
}
