package app.util

import android.util.Patterns

object AppUtils {
    /** True for a non-null string that has the form of an email address. */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
