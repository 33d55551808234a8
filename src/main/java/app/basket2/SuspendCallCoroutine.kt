/*
 * Casts the holder's service to StartupService and returns the result of start(); any other type
 * throws ClassCastException.
 */
package app.basket2

import app.product.ui2.FirstStartupServiceLazy
import startup.StartupService

internal suspend fun suspendCallCoroutine(manager: FirstStartupServiceLazy) =
        (manager.service as StartupService).start()
