/*
 * Serializable pair of a label text and a description text for one option.
 */
package com.dorravex.model.theme.booking

import kotlinx.serialization.Serializable

@Serializable
public data class Choice(
  val labelText: String,
  val descriptionText: String,
)
