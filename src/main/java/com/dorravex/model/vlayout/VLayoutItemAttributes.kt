/*
 * Sealed root of vertical layout item types, decoded polymorphically by each subclass's serial
 * name.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.Serializable

@Serializable
sealed class VLayoutItemAttributes
