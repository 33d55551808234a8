// Stand-in for the Tordanix (renamed Ometria) SDK's lifecycle store tasks (not served; its DataStore
// code isn't in the build): the flags and times the app lifecycle observer reads and writes, kept in
// the local data store stand-in. Each is the suspend block the observer hands to runBlocking or launch.
package app.tordanix.events

import config.Repository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

const val NOTIFICATIONS_ENABLED_KEY = "NOTIFICATIONS_ENABLED_KEY"
private const val IS_FIRST_APP_RUN_KEY = "IS_FIRST_APP_RUN_KEY"
private const val FIRST_PERMISSION_UPDATE_SENT_KEY = "FIRST_PERMISSION_UPDATE_SENT_KEY"
private const val LAST_PUSH_TOKEN_REFRESH_KEY = "LAST_PUSH_TOKEN_REFRESH_KEY"

/** True until the install has been tracked once. */
class AppInstalledQuery(val repository: Repository, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.localDataStore.getString(IS_FIRST_APP_RUN_KEY) == null
}

class AppInstalledUpdate(val repository: Repository, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.localDataStore.putString(IS_FIRST_APP_RUN_KEY, "false")
}

/** True until the first permission state has been stored. */
class NotificationsOptInQuery(val repository: Repository, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.localDataStore.getString(FIRST_PERMISSION_UPDATE_SENT_KEY) == null
}

class PermissionStateUpdate(val repository: Repository, val enabled: Boolean, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.localDataStore.putString(NOTIFICATIONS_ENABLED_KEY, enabled.toString())
        repository.localDataStore.putString(FIRST_PERMISSION_UPDATE_SENT_KEY, "true")
    }
}

/** The time of the last push token sync, 0 when none was recorded. */
class LastPromptTimeQuery(val repository: Repository, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.localDataStore.getString(LAST_PUSH_TOKEN_REFRESH_KEY)?.toLongOrNull() ?: 0L
}

class LastPromptTimeUpdate(val repository: Repository, val time: Long, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.localDataStore.putString(LAST_PUSH_TOKEN_REFRESH_KEY, time.toString())
}
