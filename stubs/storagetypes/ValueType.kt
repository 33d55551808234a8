// Stand-in for the MoEngage SDK's stored value types (not served): the type header the encrypted
// preference store writes before each value (0 String, 1 string set, 2 Int, 3 Float, 4 Long,
// 5 Boolean, as its writers use them), looked up by that id when a value is read.
package storagetypes

enum class ValueType(val id: Int) {
    STRING(0),
    STRING_SET(1),
    INT(2),
    FLOAT(3),
    LONG(4),
    BOOLEAN(5);

    companion object {
        @JvmField
        val byId: Map<Int, ValueType> = values().associateBy { it.id }
    }
}
