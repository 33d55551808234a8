package app.sets

import com.moengage.firebase.internal.FcmHandlerImpl

/**
 * Lazy log message built from the handler's tag: variant 0 gives the initialiseModule text, any
 * other variant gives the registerForPushToken text.
 */
class FcmHandlerLog(private val handler: FcmHandlerImpl, private val variant: Int) : Function0<String> { override fun invoke(): String = when (this.variant.hashCode()) { 0 -> this.handler.tag + " initialiseModule() : " else -> this.handler.tag + " registerForPushToken() : " } }
