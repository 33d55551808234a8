// Stand-in for the Tordanix (renamed Ometria) SDK's request success callback (not served).
package callbacks

fun interface SuccessCallback {
    fun invoke()
}
