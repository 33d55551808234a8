// Stands in for the Usercentrics SDK's banner logger (not served by any registry): it keeps the tag
// it was made with.
package Cc

class b_2(val tag: String?)
