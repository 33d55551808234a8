/*
 * Lists four login contexts: app, account, cart and reward.
 */
package com.dorravex.model.theme.login

enum class LoginScreenType {
    AppLogin,
    AccountLogin,
    CartLogin,
    RewardLogin
}
