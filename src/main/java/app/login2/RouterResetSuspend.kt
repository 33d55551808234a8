package app.login2

fun RouterResetSuspend(fragment: WebViewFragment) {
    fragment.router.run {
        goBack()
    }
}
