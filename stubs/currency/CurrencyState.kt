// Stands in for the Usercentrics SDK's base of its consent layer mappers (not served by any
// registry): each mapper is made with the settings it reads.
package currency

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

abstract class CurrencyState(settings: UsercentricsSettings)
