// Stands in for the Usercentrics SDK's data behind the predefined UI (not served by any
// registry): the settings the banner shows.
package consent.model

import app.settings.ConsentSettings

class ConsentData(val settings: ConsentSettings)
