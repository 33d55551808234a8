// The themed context that app.ui5.LambdaDispatcher (kind 5) builds a vertical layout on.
package themes

typealias ThemedContext = androidx.appcompat.view.ContextThemeWrapper
