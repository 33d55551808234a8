// Stands in for the Usercentrics SDK's small public types around the consent instance (not served
// by any registry): image and customization bases, result states, the user's interaction and the
// services of one category.
package app.consent5

import app.settings.ConsentService
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory

/** An image the banner shows. */
abstract class MyLocationListener

/** A customization of the banner's layout. */
abstract class BasketPageFragmentBase

/** The outcome of starting the consent instance. */
abstract class ResultState

enum class UserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }

/** One category with its services, and whether its toggle is taken as set. */
data class ConfigStore(val category: UsercentricsCategory, val disabled: Boolean, val services: List<ConsentService>)

class ColorConverter
class HomeViewModel2
