// The Usercentrics SDK's colour parsing under the name its banner code reaches it by, joined to the
// project's util.StrictColor.
package a

object a_2 {
    fun A(value: String?): Int? = util.StrictColor.parsedColor(value)
}
