/*
 * Swaps the activity's base context for one in the saved language before any resources load. It
 * also reports the screen to Firebase Analytics, registers the activity as view tree owner of the
 * window's decor view and logs lifecycle calls. Subclasses must give a screen name; an empty one
 * skips reporting.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import timber.log.Timber

abstract class LocaleActivity : AppCompatActivity() {

    abstract fun getScreenName(): String

    // Applies the saved language, or the device language, to the base context.
    final override fun attachBaseContext(base: Context) {
        val sharedPref = base.getSharedPreferences(
            "LOCALE_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        )

        // Locale lowercases the language, so a stored "de" becomes "DE" here and "de" again in the
        // Locale; with nothing stored, the device language is used.
        val languageSelected =
            sharedPref.getString("languageSelected", null)?.uppercase(Locale.ROOT)
                ?: Locale.getDefault().language.uppercase(Locale.ROOT)

        val locale = Locale(languageSelected)
        // This sets the process-wide default, so any code formatting with the default locale
        // follows the choice too.
        Locale.setDefault(locale)
        val conf = base.resources.configuration
        conf.setLocale(locale)
        super.attachBaseContext(base.createConfigurationContext(conf))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i("$localClassName onCreate")
        super.onCreate(savedInstanceState)
        if (getScreenName().isNotEmpty()) {
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getScreenName(), null)
        }
        window?.decorView?.let {
            it.setViewTreeLifecycleOwner(this)
            it.setViewTreeViewModelStoreOwner(this)
        }
    }

    final override fun onStart() {
        Timber.i("$localClassName onStart")
        super.onStart()
    }

    override fun onResume() {
        Timber.i("$localClassName onResume")
        super.onResume()
    }

    final override fun onPause() {
        Timber.i("$localClassName onPause")
        super.onPause()
    }

    final override fun onStop() {
        Timber.i("$localClassName onStop")
        super.onStop()
    }

    override fun onDestroy() {
        Timber.i("$localClassName onDestroy")
        super.onDestroy()
    }
}
