// Stand-in for the Tordanix (renamed Ometria) SDK's completion callback of a flush (not served).
package callbacks

fun interface Callback {
    fun invoke()
}
