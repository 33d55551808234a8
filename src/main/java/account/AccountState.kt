package account

/** What the account list shows above its rows: the login/sign-up prompt when signed out. */
data class AccountState(
    val showLoginPrompt: Boolean = false,
)
