// Stands in for a hook that app.ui5.LambdaDispatcher (kind 10) runs; its owner isn't in the project.
package hooks

fun interface Hook {
    operator fun invoke()
}
