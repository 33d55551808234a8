/*
 * Enumerates exactly two choices, Login and Signup.
 */
package com.dorravex.model.theme.login

enum class LoginPreference {
    Login,
    Signup,
}
