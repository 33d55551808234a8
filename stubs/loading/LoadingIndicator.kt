// Stands in for the Usercentrics SDK's base of its lifecycle events (not served by any registry).
package loading

abstract class LoadingIndicator
