package app.taskrunner

// Library code the minifier merged into TaskRunner: Socket.IO's client and engine runnables
// (reconnect, ping timeout, transport upgrade, drain and close), OkHttp's connection pool cleanup,
// Room's invalidation tracker refresh, LiveData's postValue, ViewPager's settle, Material's end
// icon click, Compose UI's hover event replay, Media3's progressive period release, Play services'
// RPC timeout, API client and measurement service tasks, a chat SDK's input box event, Zendesk's
// progress bar finish and a few queue, ticker and updater runnables of the same libraries. They
// read those libraries' internals, so this file stays out of the build; nothing in the project
// builds a TaskRunner. The members stand as they stood in TaskRunner.kt.

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.database.sqlite.SQLiteException
import android.graphics.drawable.Animatable
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.LiveData
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.viewpager.widget.ViewPager
import app.anim.AnimatorHolder
import app.callback.CallbackHolder
import app.gms.ConnectionHolder
import app.lambda.IndexedCallback
import app.logging.Logs
import app.media.ReleasableGroup
import app.messaging.MessageEvent
import app.queue.QueueItem
import app.queue.QueueWorker
import app.refresh.Updater
import app.tasks.ArgsRunnable
import app.ticker.Ticker
import app.wrappers.CallbackWrapper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.G_2
import com.google.android.gms.common.api.internal.V_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import measurement.BackgroundEvent
import measurement.ClientRequestTask
import measurement.ClientTask
import measurement.Connector
import measurement.EngagementTimer
import measurement.Flags
import measurement.MeasurementRuntime
import measurement.ServiceCallbacks
import measurement.ServiceClient
import measurement.SessionTracker
import media.extractor.Extractor
import media.source.MediaPeriod
import messaging.inputbox.internal.InputBoxController
import messaging.inputbox.internal.InputBoxHolder
import net.connection.PooledConnection
import net.pool.ConnectionPool
import net.util.Closeables
import socket.client.SocketManager
import socket.engine.EngineCallback
import socket.engine.EngineSocket
import socket.engine.PingHandler
import socket.engine.UpgradeState
import socket.parser.Packet
import socket.thread.EventLoop
import socket.transport.PollTransport
import socket.transport.StreamTransport
import zendesk.commonui.AlmostRealProgressBar

/**
 * The flag is ignored. This constructor always builds kind 26 for the connector.
 */
internal fun taskRunner(connector: Connector, flag: Boolean): TaskRunner = TaskRunner(connector, 26)

internal fun TaskRunner.collectInvalidatedTableIds(): Set<Int> {
    val tracker = this.target as InvalidationTracker
    // Ids are read from column 0. The set collapses repeated rows for the same table.
    val ids = buildSet {
        tracker.a.query(SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getInt(0))
            }
        }
    }
    // The follow-up statement runs only when at least one table was invalidated.
    if (ids.isNotEmpty()) {
        if (tracker.h == null) {
            // This IllegalStateException is caught and logged by the kind 17 path. The
            // IllegalArgumentException below is not.
            throw IllegalStateException("Required value was null.")
        }
        val statement = tracker.h
        if (statement == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        statement.G()
    }
    return ids
}

internal fun TaskRunner.libraryRun() {
    when (this.kind) {
        0 -> {
            val group = this.target as ReleasableGroup
            for (part in group.parts) {
                part.release()
            }
            val holder = group.pendingHolder
            // Pending is cleared only after every part has been released.
            if (holder.pending != null) {
                holder.pending = null
            }
            return
        }
        1 -> {
            val manager = (this.target as CallbackHolder).owner as SocketManager
            // Re-checked after the emit, because a listener of reconnect_attempt may have
            // cancelled reconnecting.
            if (manager.skipReconnect) {
                return
            }
            SocketManager.logger.fine("attempting reconnect")
            manager.emit("reconnect_attempt", manager.backoff.attempts)
            if (manager.skipReconnect) {
                return
            }
            val callback = IndexedCallback(this, 5)
            EventLoop.exec(ArgsRunnable(2, manager, callback, false))
            return
        }
        2 -> {
            val timeout = IOException("TIMEOUT")
            // trySetException returns false if the task already has a result, so a response
            // that arrived first suppresses the timeout and its warning.
            if ((this.target as TaskCompletionSource<*>).trySetException(timeout)) {
                Logs.warn("Rpc", "No response")
                return
            }
            return
        }
        3 -> {
            val socket = (this.target as PingHandler).socket
            // A ping timeout closes the socket unless its readyState is 4.
            if (socket.readyState != 4) {
                socket.onClose("ping timeout", null)
                return
            }
            return
        }
        4 -> {
            val listener = this.target as EngineCallback
            val state = listener.payload as UpgradeState
            // The upgrade is dropped if it already failed or the socket's readyState is 4.
            if (state.failed[0] || 4 == state.socket.readyState) {
                return
            }
            EngineSocket.logger.fine("changing transport and sending upgrade packet")
            val args = arrayOfNulls<Any>(1)
            val upgrade = listener.payload as UpgradeState
            // Order matters here. The old transport is cleaned up and swapped out before the
            // upgrade packet is sent. The new transport is passed to listeners before its slot
            // is cleared. Flushing comes last, so buffered packets go out over the new
            // transport.
            upgrade.cleanup[0].run()
            EngineSocket.setTransport(upgrade.socket, upgrade.transport[0])
            val packets = arrayOf(Packet("upgrade", null))
            val transport = upgrade.transport[0]
            EventLoop.exec(ArgsRunnable(10, transport, packets, false))
            val emitter = upgrade.socket
            args[0] = upgrade.transport[0]
            emitter.emit("upgrade", *args)
            upgrade.transport[0] = null
            val socket = upgrade.socket
            socket.upgrading = false
            socket.flush()
            return
        }
        5 -> {
            val pollTransport = this.target as PollTransport
            pollTransport.writable = true
            pollTransport.emit("drain")
            return
        }
        6 -> {
            ((this.target as EngineCallback).payload as TaskRunner).run()
            return
        }
        7 -> {
            val streamTransport = (this.target as IndexedCallback).target as StreamTransport
            streamTransport.state = 3
            streamTransport.emit("close")
            return
        }
        8 -> {
            val streamTransport = (this.target as TaskRunner).target as StreamTransport
            streamTransport.writable = true
            streamTransport.emit("drain")
            return
        }
        9 -> {
            // Defers kind 8 to the next tick. Kind 8 reads this runner's target, so the target
            // here must be a StreamTransport.
            val taskRunner = TaskRunner(this, 8)
            EventLoop.nextTick(taskRunner)
            return
        }
        10 -> {
            // Each pass rescans the pool and either evicts one connection, waits, or stops.
            // The pool is rescanned after every wait, because the wait can end early (notify
            // or interrupt) and connections may have changed meanwhile.
            while (true) {
                val pool = this.target as ConnectionPool
                val nanoTime = System.nanoTime()
                var longestIdle: PooledConnection? = null
                // null means the longest idle connection was taken out of the pool
                var waitNanos = synchronized(pool) {
                    var longestIdleNanos = Long.MIN_VALUE
                    var idleCount = 0
                    var inUseCount = 0
                    for (connection in pool.connections) {
                        if (pool.countInUse(connection, nanoTime) > 0) {
                            inUseCount++
                            continue
                        }
                        idleCount++
                        val idleNanos = nanoTime - connection.idleAtNanos
                        if (idleNanos > longestIdleNanos) {
                            longestIdleNanos = idleNanos
                            longestIdle = connection
                        }
                    }
                    val keepAliveNanos = pool.keepAliveNanos
                    // Eviction is due when the longest idle connection has reached the
                    // keep-alive, or when there are more idle connections than allowed. Either
                    // case needs at least one idle connection, so longestIdle is set whenever
                    // this else branch runs.
                    if (longestIdleNanos < keepAliveNanos && idleCount <= pool.maxIdleConnections) {
                        if (idleCount > 0) {
                            // Sleep until the longest idle connection would expire. For
                            // example, a 5 min keep-alive and 2 min of idling gives a 3 min
                            // wait.
                            keepAliveNanos - longestIdleNanos
                        } else if (inUseCount > 0) {
                            keepAliveNanos
                        } else {
                            // With no connections at all the cleanup loop ends, and the
                            // cleared flag lets a later cleanup be started again.
                            pool.cleanupRunning = false
                            -1L
                        }
                    } else {
                        pool.connections.remove(longestIdle)
                        null
                    }
                }
                if (waitNanos == null) {
                    // The socket is closed outside the pool lock. A zero wait makes the next
                    // pass rescan at once, in case more connections are due.
                    Closeables.closeQuietly(longestIdle!!.socket)
                    waitNanos = 0L
                }
                if (waitNanos == -1L) {
                    return
                }
                if (waitNanos > 0L) {
                    // Object.wait takes millis plus a sub-millisecond remainder. For example,
                    // 1_500_000 ns splits into 1 ms and 500_000 ns.
                    val waitMillis = waitNanos / 1000000L
                    val extraNanos = waitNanos - 1000000L * waitMillis
                    val lockTarget = this.target as ConnectionPool
                    synchronized(lockTarget) {
                        // An interrupt only cuts the wait short. The loop carries on and
                        // recomputes the wait.
                        try {
                            (lockTarget as java.lang.Object).wait(waitMillis, extraNanos.toInt())
                        } catch (e: InterruptedException) {
                        }
                    }
                }
            }
        }
        11 -> {
            val endIconView = (this.target as TextInputLayout).c.g
            // Drawables jump to their final state after the click, so the state change shows
            // no transition animation.
            endIconView.performClick()
            endIconView.jumpDrawablesToCurrentState()
            return
        }
        12 -> {
            val inputBoxHolder = this.target as InputBoxHolder
            (inputBoxHolder.controller as InputBoxController).events.post(inputBoxHolder.event as MessageEvent)
            return
        }
        14 -> {
            val almostRealProgressBar = this.target as AlmostRealProgressBar
            almostRealProgressBar.e = null
            // Only an animation in progress is finished. It fills progress to 100 and fades
            // out, then resets progress to 0 and alpha to 1.
            val current = almostRealProgressBar.a
            if (current != null) {
                (current.animator as AnimatorSet).cancel()
                almostRealProgressBar.a = null
                val objectAnimatorOfInt = almostRealProgressBar.a(almostRealProgressBar.progress, 100, 300L)
                val objectAnimatorOfFloat = ObjectAnimator.ofFloat(almostRealProgressBar, "alpha", 1.0f, 0.0f)
                objectAnimatorOfFloat.setDuration(100L)
                val objectAnimatorOfInt2 = almostRealProgressBar.a(100, 0, 0L)
                val objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(almostRealProgressBar, "alpha", 0.0f, 1.0f)
                objectAnimatorOfFloat2.setDuration(0L)
                val animatorSet2 = AnimatorSet()
                animatorSet2.play(objectAnimatorOfInt).before(objectAnimatorOfFloat)
                val animatorSet22 = AnimatorSet()
                animatorSet22.play(objectAnimatorOfInt2).before(objectAnimatorOfFloat2)
                val animatorSet = AnimatorSet()
                animatorSet.setDuration(300L)
                animatorSet.play(animatorSet2).before(animatorSet22)
                val holder = AnimatorHolder(animatorSet)
                almostRealProgressBar.b = holder
                val animatorSet3 = holder.animator as AnimatorSet
                animatorSet3.start()
                return
            }
            return
        }
        15 -> {
            val composeView = this.target as AndroidComposeView
            // Drops any other pending posting of this runner, so the event is replayed at most
            // once.
            composeView.removeCallbacks(this)
            val motionEvent = composeView.O0
            if (motionEvent != null) {
                // Tool type 3 is a mouse. Action 1 is up and action 10 is hover exit. After
                // those, nothing is replayed.
                val isMouse = motionEvent.getToolType(0) == 3
                val actionMasked = motionEvent.actionMasked
                if (if (isMouse) actionMasked != 10 && actionMasked != 1 else actionMasked != 1) {
                    // Hover enter (9) and hover move (7) are replayed as hover move (7). Every
                    // other action is replayed as move (2).
                    val nextAction = if (actionMasked != 7 && actionMasked != 9) 2 else 7
                    val androidComposeView = this.target as AndroidComposeView
                    androidComposeView.L(motionEvent, nextAction, androidComposeView.P0, false)
                    return
                }
                return
            }
            return
        }
        16 -> {
            val liveData = this.target as LiveData<Any?>
            val pendingValue: Any?
            synchronized(liveData.a) {
                pendingValue = liveData.f
                liveData.f = LiveData.k
            }
            liveData.j(pendingValue)
            return
        }
        17 -> {
            val lock = (this.target as InvalidationTracker).a.closeLock
            // The close lock is held for the whole check. The early return below still passes
            // through the finally that unlocks it.
            lock.lock()
            val invalidatedTableIds: Set<Int> = try {
                val tracker = this.target as InvalidationTracker
                // The compareAndSet consumes the pending-refresh flag, so one queued refresh
                // does the work and later ones see false. Nothing is read while the database
                // is inside a transaction.
                if (!tracker.b() || !tracker.f.compareAndSet(true, false) || tracker.a.inTransaction()) {
                    return
                }
                val writableDb = tracker.a.openHelper.f0()
                writableDb.d0()
                // The inner finally runs whether or not collecting the ids throws.
                try {
                    val ids = collectInvalidatedTableIds()
                    writableDb.a0()
                    ids
                } finally {
                    writableDb.j0()
                }
            } catch (e3: IllegalStateException) {
                Logs.error("ROOM", "Cannot run invalidation tracker. Is the db closed?", e3)
                emptySet()
            } catch (e4: SQLiteException) {
                Logs.error("ROOM", "Cannot run invalidation tracker. Is the db closed?", e4)
                emptySet()
            } finally {
                lock.unlock()
            }
            // Observers are called only after the close lock has been released, and only when
            // some table changed.
            if (invalidatedTableIds.isNotEmpty()) {
                val tracker = this.target as InvalidationTracker
                synchronized(tracker.j) {
                    for (entry in tracker.j) {
                        entry.value.a(invalidatedTableIds)
                    }
                }
            }
            return
        }
        18 -> {
            val viewPager = this.target as ViewPager
            // Scroll state 0 is idle. Pages are laid out again once scrolling has settled.
            viewPager.setScrollState(0)
            viewPager.populate()
            return
        }
        19 -> {
            val ticker = this.target as Ticker
            // The modulo keeps count within 0 until Int.MAX_VALUE - 1. For example,
            // Int.MAX_VALUE - 1 plus 1 wraps to 0 rather than overflowing.
            ticker.count = (ticker.count + 1) % Int.MAX_VALUE
            return
        }
        20 -> {
            val queueWorker = this.target as QueueWorker
            // Items are processed until stopped is set. An interrupt is re-flagged on the
            // thread and the loop continues.
            while (true) {
                if (queueWorker.stopped) {
                    return
                }
                try {
                    queueWorker.process(queueWorker.queue.remove() as QueueItem)
                } catch (e5: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        21 -> {
            (this.target as G_2).g()
            return
        }
        22 -> {
            val client = ((this.target as ConnectionHolder).connection as G_2).b
            // The disconnect reason names the client's class.
            client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            return
        }
        23 -> {
            (this.target as V_2).k.j(ConnectionResult(4))
            return
        }
        24 -> {
            (this.target as Updater).update()
            return
        }
        25 -> {
            val mediaPeriod = this.target as MediaPeriod
            for (sampleQueue in mediaPeriod.sampleQueues) {
                // Sessions and the extractor are nulled after release, so running this again
                // does not release them twice.
                sampleQueue.reset(true)
                val session = sampleQueue.session
                if (session != null) {
                    session.release(sampleQueue.eventDispatcher)
                    sampleQueue.session = null
                    sampleQueue.sessionFormat = null
                }
            }
            val extractorHolder = mediaPeriod.extractorHolder
            val extractor = extractorHolder.extractor as Extractor?
            if (extractor != null) {
                extractor.release()
                extractorHolder.extractor = null
            }
            extractorHolder.input = null
            return
        }
        26 -> {
            (this.target as Connector).client.connect()
            return
        }
        27 -> {
            val serviceClient = (this.target as ServiceCallbacks).client
            ServiceClient.onServiceDisconnected(
                serviceClient,
                ComponentName((serviceClient.runtime as MeasurementRuntime).context, "com.google.android.gms.measurement.AppMeasurementService")
            )
            return
        }
        28 -> {
            val serviceClient = ((this.target as CallbackWrapper).callbacks as ServiceCallbacks).client
            val scheduler = (serviceClient.runtime as MeasurementRuntime).scheduler
            MeasurementRuntime.requireInitialized(scheduler)
            scheduler.post(ClientTask(serviceClient, 2))
            return
        }
        else -> {
            // Every kind outside 0 to 28 is handled as a background event, so its target must
            // be a BackgroundEvent.
            val backgroundEvent = this.target as BackgroundEvent
            val sessionTracker = backgroundEvent.listener.session as SessionTracker
            sessionTracker.checkOnWorkerThread()
            val runtime = sessionTracker.runtime as MeasurementRuntime
            val logger = runtime.logger
            MeasurementRuntime.requireInitialized(logger)
            logger.verbose.log("Application going to the background")
            val prefs = runtime.prefs
            MeasurementRuntime.requireSetUp(prefs)
            prefs.backgrounded.set(true)
            sessionTracker.checkOnWorkerThread()
            sessionTracker.inBackground = true
            val config = runtime.config
            // Engagement time up to the backgrounding is recorded before its timer is
            // cancelled.
            if (!config.skipsEngagement()) {
                val elapsedMillis = backgroundEvent.elapsedMillis
                val engagement = sessionTracker.engagement
                engagement.record(false, false, elapsedMillis)
                (engagement.timer as EngagementTimer).cancel()
            }
            val backgroundLogger = runtime.logger
            MeasurementRuntime.requireInitialized(backgroundLogger)
            val backgroundedAt = backgroundEvent.backgroundedAt
            backgroundLogger.debug.logValue(backgroundedAt, "Application backgrounded at: timestamp_millis")
            val lifecycle = runtime.lifecycle
            MeasurementRuntime.requireStarted(lifecycle)
            lifecycle.checkOnWorkerThread()
            lifecycle.checkInitialized()
            val owner = lifecycle.runtime as MeasurementRuntime
            val client = owner.serviceClient()
            client.checkOnWorkerThread()
            client.checkInitialized()
            var sendsRequest = true
            // The request is sent unless the client is connected to a service reporting a
            // version below 242600.
            if (client.isConnected()) {
                val utils = (client.runtime as MeasurementRuntime).utils
                MeasurementRuntime.requireSetUp(utils)
                if (utils.serviceVersion() < 242600) {
                    sendsRequest = false
                }
            }
            if (sendsRequest) {
                val requestClient = owner.serviceClient()
                requestClient.checkOnWorkerThread()
                requestClient.checkInitialized()
                val request = requestClient.buildRequest(true)
                requestClient.enqueue(ClientRequestTask(requestClient, request, 2))
            }
            if (config.isEnabled(null, Flags.SCHEDULED_UPLOADS)) {
                val utils = runtime.utils
                MeasurementRuntime.requireSetUp(utils)
                val context = runtime.context
                val latencyMillis: Long
                // The own-app case uses a fixed 1000 ms latency. Other packages read the
                // latency from config.
                if (utils.matchesPackage(context.packageName, config.appId)) {
                    latencyMillis = 1000L
                } else {
                    latencyMillis = config.getLong(context.packageName, Flags.UPLOAD_LATENCY)
                }
                MeasurementRuntime.requireInitialized(backgroundLogger)
                backgroundLogger.trace.logValue(latencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis")
                MeasurementRuntime.requireCreated(runtime.uploader)
                runtime.uploader.schedule(latencyMillis)
            }
            return
        }
    }
}
