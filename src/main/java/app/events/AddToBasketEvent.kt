package app.events

import app.bundle.ui.BundleEvent
import login.AddToBasketResult

/** A product was put in the basket; the screen shows [result] (added, or why it was not). */
data class AddToBasketEvent(val result: AddToBasketResult) : BundleEvent
