/*
 * Subclasses parse JSON text into one response or a list; both methods may throw.
 */
package com.dorravex.model.api

abstract class BaseResponse {
    @Throws(Exception::class)
    abstract fun deserialize(jsonString: String): BaseResponse

    @Throws(Exception::class)
    abstract fun deserializeArray(jsonString: String): List<BaseResponse>
}
