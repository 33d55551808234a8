// Stand-in for the Tordanix (renamed Ometria) SDK's lifecycle store tasks (not served; its DataStore
// code isn't in the build): the flags and times the app lifecycle observer reads and writes, kept in
// the local data store stand-in, under its typed keys. Each is the suspend block the observer hands to runBlocking or launch.
package app.tordanix.events

import androidx.datastore.preferences.core.edit
import config.Repository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

const val NOTIFICATIONS_ENABLED_KEY = "ARE_NOTIFICATIONS_ENABLED_KEY"

/** True until the install has been tracked once. */
class AppInstalledQuery(val repository: Repository, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.localDataStore.loadSettings()
}

class AppInstalledUpdate(val repository: Repository, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.localDataStore.saveFirstRunDone()
}

/** True until the first permission state has been stored. */
class NotificationsOptInQuery(val repository: Repository, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.localDataStore.loadPermissions()
}

class PermissionStateUpdate(val repository: Repository, val enabled: Boolean, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.localDataStore.getDataStore(repository.localDataStore.context).edit { it[AddressApi.ARE_NOTIFICATIONS_ENABLED] = enabled }
        repository.localDataStore.saveFirstPermissionUpdateSent()
    }
}

/** The time of the last push token sync, 0 when none was recorded. */
class LastPromptTimeQuery(val repository: Repository, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.localDataStore.loadTimestamp(0L)
}

class LastPromptTimeUpdate(val repository: Repository, val time: Long, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.localDataStore.saveTimestamp(time)
}
