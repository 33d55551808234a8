// Stands in for the Usercentrics SDK's default UI component (not served by any registry); the
// callers only create it.
package consent.core

class DefaultComponent
