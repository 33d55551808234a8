// Stands in for the minified build's one-method interfaces that the project's merged callback
// class (app.consent5.ConsentHandler) implements: a consumer of one value and a mapper.
package functions

interface Consumer {
    fun call(p0: Any?)
}

interface Mapper {
    fun map(p1: Any?): Any
}
