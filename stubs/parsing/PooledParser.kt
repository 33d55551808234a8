// Stands in for the minified build's pooled parser (its library isn't known from the callers):
// the input and output a parser holds while in use.
package parsing

class PooledParser {
    var input: Any? = null
    var output: Any? = null
}
