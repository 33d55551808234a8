package app.basket2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that view models and repositories run their network and disk work on. */
class DispatcherProvider(val io: CoroutineDispatcher = Dispatchers.IO)
