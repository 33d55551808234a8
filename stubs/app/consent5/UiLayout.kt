// Stands in for the Usercentrics SDK's general UI settings (not served by any registry): the
// first layer's layout, which the legacy settings model here doesn't carry, so it is the SDK's
// default, the sheet.
package app.consent5

import app.settings.ConsentSettings

enum class UsercentricsLayout { SHEET, FULL, POPUP_BOTTOM, POPUP_CENTER }

class GeneralUiSettings(val layout: UsercentricsLayout = UsercentricsLayout.SHEET)

val ConsentSettings.general: GeneralUiSettings get() = GeneralUiSettings()
