/*
 * A ResultState that carries the Throwable it was built with.
 */
package app.consent5

class ErrorState2(val cause: Throwable) : ResultState()
