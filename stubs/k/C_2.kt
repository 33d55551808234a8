// Stands in for a merged lambda of the Usercentrics SDK (not served by any registry) that the banner's
// view model keeps as its callback; nothing calls it here.
package k

class C_2(val target: Any?, val kind: Int)
