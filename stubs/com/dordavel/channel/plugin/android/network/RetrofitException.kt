// Stands in for Channel.io's network error: an HTTP status from a failed call. No call is made
// here; the type carries what the views read.
package com.dordavel.channel.plugin.android.network

enum class HttpStatus(val code: Int) {
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    UNPROCESSABLE_ENTITY(422),
    OTHER(-1);

    companion object {
        fun of(code: Int): HttpStatus = values().firstOrNull { it.code == code } ?: OTHER
    }
}

class RetrofitException(val code: Int, message: String? = null) : RuntimeException(message) {
    val httpStatus: HttpStatus
        get() = HttpStatus.of(code)

    fun is5xxServerError(): Boolean = code in 500..599
}
