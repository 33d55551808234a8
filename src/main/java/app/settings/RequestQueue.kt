package app.settings

import java.io.Serializable

/**
 * Holds either the section labels of the service details or the state of a request queue,
 * depending on the constructor used.
 */
class RequestQueue {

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

    // The worker-pool constructor and listener notification of Volley's RequestQueue, which the
    // minifier merged here, are in RequestQueueLibraryCopies.kt.
}
