package app.login2

/**
 * What the e-mail login web view asks its fragment to do: nothing yet ([IdleAction]), leave the
 * screen ([BasketPageFragmentBase]) or open a category's product list ([GoToPLP]).
 */
sealed class LoginAction

object IdleAction : LoginAction()

object BasketPageFragmentBase : LoginAction()
