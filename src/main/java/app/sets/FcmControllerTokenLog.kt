/*
 * Lazy log message for processToken failures that always yields the same fixed prefix.
 */
package app.sets

class FcmControllerTokenLog(private val controller: FcmController, private val variant: Int) : Function0<String> { override fun invoke(): String = this.variant.let { 0 }.let { "FCM_7.2.0_FcmController processToken() : " } }
