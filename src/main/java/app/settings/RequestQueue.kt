package app.settings

import android.os.Handler
import android.os.Looper
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds either the section labels of the service details or the state of a request queue,
 * depending on the constructor used.
 */
class RequestQueue {

    companion object {
        /** Number of network request dispatcher threads to start.  */
        private const val DEFAULT_NETWORK_THREAD_POOL_SIZE = 4
    }

    //region [Member]
    val sequenceGenerator: Any

    val network: Any

    val currentRequests: Any

    val responseDelivery: Any

    /**
     * Both constructors store a String or an array here, so the Serializable type holds either
     * way.
     */
    val dispatchers: Serializable

    val cacheQueue: Any

    val networkQueue: Any

    var processingCompanyTitle: Any? = null

    val finishedListeners: Serializable

    val cache: Any

    val waitingRequests: Any
    //endregion

    constructor(
        dataCollected: ServiceLabelSection,
        dataDistribution: DataDistributionLabels,
        dataPurposes: ServiceLabelSection,
        dataRecipientsTitle: String,
        descriptionTitle: String,
        history: ServiceLabelSection,
        legalBasis: ServiceLabelSection,
        processingCompanyTitle: String,
        retentionPeriodTitle: String,
        technologiesUsed: ServiceLabelSection,
        urls: UrlsLabels
    ) {
        // Each label goes to the field at the same position, not to a field of the same name. For
        // example, dataCollected is read back from sequenceGenerator and urls from
        // waitingRequests.
        sequenceGenerator = dataCollected
        network = dataDistribution
        currentRequests = dataPurposes
        responseDelivery = dataRecipientsTitle
        dispatchers = descriptionTitle
        cacheQueue = history
        networkQueue = legalBasis
        this.processingCompanyTitle = processingCompanyTitle
        finishedListeners = retentionPeriodTitle
        cache = technologiesUsed
        waitingRequests = urls
    }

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
