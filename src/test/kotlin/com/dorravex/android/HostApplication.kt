package com.dorravex.android

import com.dorravex.android.application.MainApplication
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * The manifest's application as the tests' host starts it: Android creates the manifest's content
 * providers before the application's onCreate, Robolectric doesn't, so this installs Firebase's
 * init provider first (which reads the google-services settings), then runs MainApplication.
 */
class HostApplication : MainApplication() {
    override fun onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dorravex.android.firebaseinitprovider")
        super.onCreate()
    }
}
