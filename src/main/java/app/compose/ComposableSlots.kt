package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/*
 * A ComposableLambda (what composableLambdaInstance, rememberComposableLambda and composableLambda
 * make) handed to a composable slot that takes parameters. Kotlin's cast to such a slot type
 * (`as @Composable LazyItemScope.(Int) -> Unit`) checks the function's arity, and Compose's
 * ComposableLambdaImpl reports 2 (it implements Function2 first), so the cast throws
 * ClassCastException at run time. These call the lambda's invoke with the slot's parameters, the
 * composer and changed flags 0 (the parameters' stability unknown: the lambda compares them itself),
 * as the Compose plugin's call of the slot would; anything else is cast as before.
 */

/** [content] as a composable slot with one parameter or receiver: `@Composable P.() -> Unit`, `@Composable (P) -> Unit`. */
@Suppress("UNCHECKED_CAST")
fun <P> composableOf1(content: Any?): @Composable P.() -> Unit =
    if (content is ComposableLambda) {
        { content.invoke(this, currentComposer, 0) }
    } else {
        content as @Composable P.() -> Unit
    }

/** [content] as a composable slot with two parameters (or a receiver and one): `@Composable P1.(P2) -> Unit`, `@Composable (P1, P2) -> Unit`. */
@Suppress("UNCHECKED_CAST")
fun <P1, P2> composableOf2(content: Any?): @Composable P1.(P2) -> Unit =
    if (content is ComposableLambda) {
        { p2 -> content.invoke(this, p2, currentComposer, 0) }
    } else {
        content as @Composable P1.(P2) -> Unit
    }

/**
 * Calls [content], a composable taking [p1] (a ComposableLambda, or the plain function of three
 * parameters it compiles to), with [composer] and [changed].
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: Any?, p1: Any?, composer: Composer, changed: Int) {
    if (content is ComposableLambda) content.invoke(p1, composer, changed)
    else (content as (Any?, Composer, Int) -> Any?)(p1, composer, changed)
}

/** As [invokeComposable] for a composable taking [p1] and [p2]. */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: Any?, p1: Any?, p2: Any?, composer: Composer, changed: Int) {
    if (content is ComposableLambda) content.invoke(p1, p2, composer, changed)
    else (content as (Any?, Any?, Composer, Int) -> Any?)(p1, p2, composer, changed)
}
