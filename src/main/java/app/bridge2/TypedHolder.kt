package app.bridge2

import app.storage2.PreferenceStore

/**
 * The two preference stores that storage code works on: the app's default preferences
 * ([primary], where the IAB keys live) and the consent preferences ([secondary]).
 */
class TypedHolder(val primary: PreferenceStore, val secondary: PreferenceStore)
