// Stands in for the minified build's version-specific helpers (API 28 and older), each made with
// a capacity.
package compat

open class BaseImpl(val capacity: Int)

class Api28Impl(capacity: Int) : BaseImpl(capacity)
