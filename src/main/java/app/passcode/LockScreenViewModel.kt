/*
 * Holds the lock screen's state and the operations that change it. The state lives in one public
 * MutableStateFlow that helpers in this package update directly: LockStatusLoader fetches and
 * branches on the status, LockCountdownJob feeds updateEndTime, and StatusRetryJob reloads after a
 * pause. As a process lifecycle observer, it restarts the countdown from the cached end time on
 * foreground and stops it on background.
 */
package app.passcode

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountStateHolder
import config.VennConfig
import app.interceptor.VennPreferenceKey
import app.network.VennEndpoint
import preferences.VennSharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.dorravex.model.api.LockStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@HiltViewModel
class LockScreenViewModel @Inject constructor(
    val vennConfig: VennConfig,
    val vennSharedPreferences: VennSharedPreferences,
    val media3Cache: AccountStateHolder,
    val vennEndpoint: VennEndpoint,
    val lockScreenManager: LockScreenManager
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts locked and waiting, with no end time, until a status fetch or a cached header says
     * otherwise.
     */
    val mutableLockState = MutableStateFlow(ViewState(
        lockStatus = LockStatus.LOCKED,
        lockType = LockType.Waiting,
        storeAccess = StoreAccess.NotifyMe,
        endTime = 0,
        currentTime = 0,
        remainingTime = 0,
        statusRetryCount = 0
    ))
    val lockState: StateFlow<ViewState> = mutableLockState.asStateFlow()

    private var countdownJob: Job? = null


    init {
        // Adding the observer replays events up to the process's current state, so onStart may run
        // here if the app is already started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    override fun onCleared() {
        super.onCleared()
        // The process lifecycle outlives the view model and would otherwise keep it reachable.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }


    fun requirePassword() {
        mutableLockState.update { vs ->
            vs.copy(lockType = LockType.Password)
        }
    }

    fun updateEndTime(remainingSeconds: Long) {
        // Once the lock period has run out, fetch the status again.
        if (remainingSeconds <= 0) loadLockState()
        mutableLockState.update {
            it.copy(
                storeAccess = when {
                    // Only with a lock screen password can access fall back to NotifyMe: remaining
                    // 30 gives Enter, -1 gives NotifyMe; with no such password it is always Enter.
                    vennConfig.infoConfig.lockScreenConfig?.password != null -> if (remainingSeconds >= 0) StoreAccess.Enter else StoreAccess.NotifyMe
                    else -> StoreAccess.Enter
                },
                remainingTime = remainingSeconds
            )
        }
    }

    fun subscribeToPushTopic() {
        FirebaseMessaging.getInstance().run {
            vennConfig.infoConfig.storePassword?.firebasePushTopic?.let { subscribeToTopic(it) }
        }
    }

    fun loadLockState() {
        // Each call launches a separate loader on the IO dispatcher; earlier loaders are not
        // cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            LockStatusLoader(this@LockScreenViewModel).run()
        }
    }

    /**
     * True when [password] is the store's password (the lock screen config's, else the store
     * password config's). It is then kept, so that every request carries it (VennHeadersInterceptor)
     * and the server answers unlocked, and the status is asked for again to let the user in.
     */
    fun checkPassword(password: String): Boolean {
        val info = vennConfig.infoConfig
        val storePassword = info.lockScreenConfig?.password ?: info.storePassword?.password
        if (storePassword == null || password != storePassword) return false
        vennSharedPreferences.getPreferences().edit().putString(VennPreferenceKey.LOCK_SCREEN_PASSWORD.key, password).apply()
        loadLockState()
        return true
    }

    /** Asks for the status again after the retry job's pause (the session check's unsuccessful answer). */
    fun retryStatus() {
        viewModelScope.launch { StatusRetryJob(this@LockScreenViewModel).run() }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        val retrievedEndTime = lockScreenManager.vennSharedPreferences.getLockHeaderData()?.lockEndTime
        // With no cached header the previous endTime stays, initially 0.
        if (retrievedEndTime != null) {
            mutableLockState.update {
                it.copy(endTime = retrievedEndTime.toLong())
            }
        }

        val remainingSeconds = Ref.LongRef()

        val currentTime = System.currentTimeMillis() / 1000
        // endTime 1000060 at now 1000000 gives 60 seconds to count down; a past endTime gives zero
        // or less, so the job reports once and triggers a reload.
        remainingSeconds.element = lockState.value.endTime - currentTime
        // Cancelling first keeps a single countdown running when onStart repeats.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            LockCountdownJob(remainingSeconds, this@LockScreenViewModel).run()
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        countdownJob?.cancel()
        super.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // The next onStart recomputes the countdown from the cached end time.
        countdownJob?.cancel()
        super.onStop(owner)
    }

}
