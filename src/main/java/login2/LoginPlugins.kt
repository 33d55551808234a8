package login2

import app.analytics2.MultipassAuth

/**
 * The single sign-on providers (Auth0's [MultipassAuth]) the login screen can hand the email and
 * password to; the first one with a client id and a connection takes over login and sign-up.
 */
class LoginPlugins(val plugins: List<MultipassAuth>)
