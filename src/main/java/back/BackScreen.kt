package back

import app.theme.mapping.Router

/** A screen whose back button goes back through its [router]. */
interface BackScreen {
    val router: Router
}
