package result

import androidx.activity.result.ActivityResultCallback

/**
 * A callback for an activity result (a permission request's granted map, for instance), under the
 * name the merged callbacks give it; the result is handed to [logGeoPermission].
 */
fun interface ResultCallback : ActivityResultCallback<Any?> {
    fun logGeoPermission(o: Any?)

    override fun onActivityResult(result: Any?) = logGeoPermission(result)
}
