// Stands in for an action that app.ui5.LambdaDispatcher (kind 0) runs before answering true; its
// owner isn't in the project.
package actions

fun interface Action {
    operator fun invoke()
}
