// The view whose resources app.ui5.LambdaDispatcher (kind 4) reads a dimension from.
package views

typealias ContentView = android.view.View
