package buttons

import config.ButtonLinker

/** A screen whose back button is handed to its [buttonLinker] as a Back link. */
interface ButtonScreen {
    val buttonLinker: ButtonLinker
}
