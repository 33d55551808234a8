package app.consent6

/** Thrown when a request is built with a body its method can't carry (a GET with a body). */
class RequestBodyException(message: String) : Exception(message)
