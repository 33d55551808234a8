/*
 * On first initialization, tries once to load and instantiate a card handler by reflection; any
 * failure is logged at level 3 and leaves the value null.
 */
package cards.loader

import app.logging.SdkLogger
import com.moengage.core.internal.cards.CardHandler

internal object CardHandlerLoader {
    private val LOAD_STATUS = try {
        Class.forName("com.moengage.cards.core.internal.CardHandlerImpl").newInstance() as CardHandler
    } catch (e: Throwable) {
        SdkLogger.print(3, message = {
            "Core_CardManager loadHandler() : Card module not found."
        })
        null
    }
}
