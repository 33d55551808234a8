// Stands in for the Usercentrics SDK's banner holder (not served by any registry): it caches the
// banner's view model (b) once built.
package j9

class i_2 {
    @JvmField
    var b: Any? = null
}
