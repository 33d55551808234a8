package helper

import android.content.Context

/** Gives access to the app's string resources outside an activity. */
class StringHelper(val context: Context)
