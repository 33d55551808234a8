/*
 * Mutable holder of two nullable alt-text strings, both starting as null.
 */
package com.dorravex.model.shared

class ImagePreferenceContext {
    var altTextCollectionHandlePreferredImage: String? = null
    var altTextOfPreferredImages: String? = null
}
