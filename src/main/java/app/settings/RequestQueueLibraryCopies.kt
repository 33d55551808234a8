package app.settings

// Copies of Volley's RequestQueue (its worker-pool constructor and listener notification), which
// the minifier merged into the service-details labels class RequestQueue. Nothing in the project
// builds a request queue; Volley isn't a dependency, so this file stays out of the build.

import android.os.Handler
import android.os.Looper
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

class RequestQueue {

    companion object {
        /** Number of network request dispatcher threads to start.  */
        private const val DEFAULT_NETWORK_THREAD_POOL_SIZE = 4
    }

    val sequenceGenerator: Any
    val network: Any
    val currentRequests: Any
    val responseDelivery: Any
    val dispatchers: Serializable
    val cacheQueue: Any
    val networkQueue: Any
    val finishedListeners: Serializable
    val cache: Any
    val waitingRequests: Any

    /**
     * Creates the worker pool.
     *
     * @param cache A Cache to use for persisting responses to disk
     * @param network A Network interface for performing HTTP requests
     */
    constructor(cache: Cache, network: Network) {
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        val delivery = ExecutorDelivery()
        // Responses are posted on the main thread
        delivery.responsePoster = Executor { command -> handler.post(command) }
        sequenceGenerator = AtomicInteger()
        currentRequests = HashSet<Request<*>>()
        cacheQueue = PriorityBlockingQueue<Request<*>>()
        networkQueue = PriorityBlockingQueue<Request<*>>()
        finishedListeners = ArrayList<Any>()
        waitingRequests = ArrayList<Any>()
        this.cache = cache
        this.network = network
        // This holds four null slots; no dispatcher is created here.
        dispatchers = arrayOfNulls<NetworkDispatcher>(DEFAULT_NETWORK_THREAD_POOL_SIZE)
        responseDelivery = delivery
    }

    /**
     * Notifies the registered listeners; no listener can be dispatched, so any registered entry fails.
     */
    fun notifyEventListeners() {
        // Casts succeed only after the pool constructor, where this is an ArrayList. An empty list
        // returns normally. Any entry throws: NullPointerException for null, ClassCastException
        // otherwise.
        synchronized(waitingRequests as ArrayList<*>) {
            val iterator = (waitingRequests as ArrayList<*>).iterator()
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }
}
