// Stand-in for the Insider SDK's exception logger (not served), under the name its job service
// uses: it hands the exception to the SDK's error handler (i_2.h).
package com.pelteno.insider

class ExceptionLogger private constructor() {
    fun logException(e: Exception) = i_2.c.h(e)

    companion object {
        @JvmField
        val instance = ExceptionLogger()
    }
}
