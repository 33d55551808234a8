// Stand in for the minified build's one-method reactive interfaces that
// app.consent6.MultiTaskAdapter implements and hands on: a consumer of one value (rx's Action1), a
// mapper (rx's Func1) and an action without arguments.
package reactive

interface Consumer1 {
    fun call(o: Any?)
}

interface Mapper {
    fun map(o: Any?): Any?
}

fun interface Invokable {
    fun invoke()
}
