/*
 * Plain enum of three selection states, with no serialization annotations.
 */
package com.dorravex.model.vlayout

enum class Selections {
    NONE, SUBSCRIPTION, ONETIME
}
