package app.account

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The app's one video cache (the singleton that the view models and fragments take as their
 * media cache): the data source factory that the video players build their media sources on,
 * reading through a disk cache in the app's cache folder. The cache is opened on first use.
 */
@OptIn(UnstableApi::class)
class AccountStateHolder(private val context: Context) : DataSource.Factory {

    private val factory by lazy {
        val cache = SimpleCache(
            File(context.cacheDir, "media3"),
            LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
            StandaloneDatabaseProvider(context)
        )
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
    }

    override fun createDataSource(): DataSource = factory.createDataSource()
}
