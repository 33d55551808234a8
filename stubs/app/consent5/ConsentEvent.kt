// Stands in for the Usercentrics SDK's event of an instance (not served by any registry).
package app.consent5

open class ConsentEvent
