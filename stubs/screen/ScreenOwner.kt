// Stands in for the owner that a view model lazy of app.ui5.LambdaDispatcher hands back; the class
// that plays it isn't in the project.
package screen

interface ScreenOwner
