// Stands in for the Zendesk messaging SDK's subscription handle (the SDK is not served): what the
// connection status bar would dispose of when it stops observing the connection. Only the type the
// input box files name.
package app.reactive

class DisposableRef
