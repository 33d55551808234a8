package services

import requests.Request

/** Prepares and processes [Request]s. */
interface RequestService {
    fun prepare(request: Request): Any?

    fun process(request: Request): Any?
}
