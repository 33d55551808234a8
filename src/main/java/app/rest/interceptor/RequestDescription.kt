/*
 * Returns a lambda that builds the log text from prefix, encoded path, HTTP method and suffix only
 * when it is invoked.
 */
package app.rest.interceptor

import pipeline.InterceptorChain

internal fun description(prefix: String, chain: InterceptorChain, suffix: String): () -> String = {
    "$prefix ${chain.request.request.url.encodedPath} ${chain.request.request.method} $suffix"
}
