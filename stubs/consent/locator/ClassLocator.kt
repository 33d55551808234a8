// Stands in for the Usercentrics SDK's class look-up of its UI storage (not served by any
// registry); the callers only hold it.
package consent.locator

class ClassLocator
