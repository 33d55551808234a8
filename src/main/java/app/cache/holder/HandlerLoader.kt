/*
 * Loads optional handler classes by reflection; each instance is a zero-argument function whose
 * loaderType picks what it does. Types 0 and 2 return fixed not-found log text. Types 1 and 3
 * create a handler by class name. On any Throwable, they log through the matching message instance
 * and return null.
 */
package app.cache.holder

import app.logging.SdkLogger
import com.moengage.sdk.debugger.internal.SDKDebuggerHandlerImpl

internal class HandlerLoader(private val loaderType: Int) : () -> Any? {
    companion object {
        val VERIFIER_MESSAGE = HandlerLoader(0)
        val VERIFIER_LOADER = HandlerLoader(1)
        val DEBUGGER_MESSAGE = HandlerLoader(2)
        val DEBUGGER_LOADER = HandlerLoader(3)
    }

    override fun invoke(): Any? {
        when (loaderType) {
            0 -> {
                return "Core_IntegrationVerifierManager loadHandler() : IntegrationVerifier module not " +
                    "found"
            }

            1 -> {
                try {
                    val handlerClass = Class.forName(
                        "com.moengage.integrationverifier.internal.IntegrationVerifierHandlerImpl",
                    )
                    return handlerClass.newInstance()
                } catch (e: Throwable) {
                    // The message is the VERIFIER_MESSAGE instance, not a string, so its type-0
                    // text is what it yields when invoked.
                    SdkLogger.print(3, message = VERIFIER_MESSAGE)
                }
                // Reached only when loading fails, so this branch returns null.
                return null
            }

            2 -> {
                return "Core_SDKDebuggerManager loadHandler() : SDKDebugger module not found"
            }

            else -> {
                try {
                    val handlerInstance = Class.forName(
                        "com.moengage.sdk.debugger.internal.SDKDebuggerHandlerImpl",
                    ).newInstance()
                    // as? gives null instead of throwing when the loaded instance is not an
                    // SDKDebuggerHandlerImpl.
                    return handlerInstance as? SDKDebuggerHandlerImpl
                } catch (e: Throwable) {
                    SdkLogger.print(3, message = DEBUGGER_MESSAGE)
                }
                return null
            }
        }
    }
}
