/*
 * Lists a fixed set of string keys; each constant's name is its exact declared spelling, so
 * renaming one changes it.
 */
package com.dorravex.model.config

enum class OverrideStringKey {
    addToBasketToastMessage,
    loginErrorMessage,
    cloneStoreDialogTitle,
    cloneStoreDialogMesssge,
    signupLegal,
    selectYourNotification,
    removeAllNotification,
    login,
    signUp,
    soldOut,
    selectOption
}
