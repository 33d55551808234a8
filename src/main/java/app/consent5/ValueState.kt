/*
 * A ResultState that carries one UsercentricsInstance as its value.
 */
package app.consent5

class ValueState(val value: UsercentricsInstance) : ResultState()
