/*
 * Enumerates the four toolbar style constants, WithBasket through BackButton.
 */
package com.dorravex.model.theme.login

enum class ToolbarStyle {
    WithBasket, WithoutBasket, NoToolbar, BackButton
}
