/*
 * Groups an optional icon, a list of CtaState entries, a margin, a background colour string and
 * several numeric sizes into one serializable value.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any key, and callers must
 * treat each one as possibly absent.
 */
@Serializable
data class SmartStickyCta(
    val ctaIcon: CtaIcon? = null,
    val ctaMap: List<CtaState>?  = null,
    val margin: Padding? = null,
    val backgroundColor: String? = null,
    val height: Float? = null,
    val buttonPadding: Float? = null,
    val buttonMaxHeight: Float? = null,
    val buttonWeight: Float? = null,
)
