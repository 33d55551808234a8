/*
 * Pairs the predefined UI holder with the UI application; equality is by identity.
 */
package consent.ui2

import consent.application.UiApplication

class UiContext(val uiHolder: PredefinedUIHolder, val uiApplication: UiApplication)
