// Stands in for the Usercentrics SDK's consent manager of the predefined UI (not served by any
// registry): the instance the banner answers for, and the controller id its answers carry.
package consent.manager

import app.consent5.UsercentricsInstance

class ConsentManager(val sdk: UsercentricsInstance, val controllerId: String)
