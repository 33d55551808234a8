/*
 * Pairs a class locator with a preference store; as a plain class, equality is by identity.
 */
package consent.ui2

import app.storage2.PreferenceStore
import consent.locator.ClassLocator

class StorageContext(val classLocator: ClassLocator, val keyValueStorage: PreferenceStore)
