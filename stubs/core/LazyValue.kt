// The lazily computed value the MoEngage encrypted preference store keeps its secret key in: Kotlin's
// Lazy, under the name the store's code casts to.
package core

typealias LazyValue = Lazy<*>
