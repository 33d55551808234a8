/*
 * Appends an optional item or collection to a nullable collection, treating null as empty;
 * distinctBy keeps the first element for each key.
 */
package com.dordavel.channel.plugin.android.model.bundle

internal inline fun <T> Collection<T>?.combineResponse(item: T?, keySelector: (T) -> String): List<T> =
    orEmpty().plus(listOfNotNull(item)).distinctBy(keySelector)

internal inline fun <T> Collection<T>?.combineResponse(other: Collection<T>?, keySelector: (T) -> String): List<T> =
    orEmpty().plus(other.orEmpty()).distinctBy(keySelector)
