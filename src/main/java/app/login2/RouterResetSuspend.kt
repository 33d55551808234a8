/*
 * Steps the fragment's navigator back once, without suspending.
 */
package app.login2

fun RouterResetSuspend(fragment: WebViewFragment) {
    fragment.navigator.run {
        goBack()
    }
}
