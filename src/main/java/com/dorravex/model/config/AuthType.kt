package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * How customers sign in; without one they sign in with a password.
 */
@Suppress("EnumEntryName")
@Serializable
enum class AuthType {
    password,
    emailOTP,
}
