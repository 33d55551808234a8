// Stand-in for the Tordanix (renamed Ometria) SDK's request failure callback (not served).
package failures

import network.ApiError

fun interface ErrorCallback {
    fun invoke(error: ApiError)
}
