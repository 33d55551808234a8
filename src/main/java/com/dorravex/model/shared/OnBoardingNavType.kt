/*
 * Enum with two constants, PREV and NEXT, naming a navigation direction.
 */
package com.dorravex.model.shared

enum class OnBoardingNavType {
    PREV,
    NEXT
}
