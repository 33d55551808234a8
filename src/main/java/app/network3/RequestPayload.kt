/*
 * Pairs a raw request body in bytes with its header map.
 */
package app.network3

class RequestPayload(val payload: ByteArray, val headers: Map<String, String>)
