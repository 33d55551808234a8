package app.di

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory

/**
 * Builds the process-wide Coil image loader for the application's context; MainApplication hands
 * it to Coil at start so the first image request creates the loader from it.
 */
class LoaderFactory(private val context: Context) : ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader = ImageLoader(context)
}
