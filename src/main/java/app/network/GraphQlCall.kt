/*
 * Wraps one GraphQL operation as a one-shot call that runs on a scheduled thread pool. The query
 * and mutation constructors each build a response cache from their own config and record which
 * kind they were built from. clone uses that record to rebuild an unexecuted copy through the same
 * constructor. enqueue and enqueueCall both end in execute, which sets the executed flag under the
 * object's lock before handing a TaskRunner to the executor.
 */
package app.network

import actions.ChatButtonAction
import app.task.TaskRunner
import checkout.core.FlagConstants
import checkout.core.FlagProvider
import checkout.core.TextBuilderWrapper
import flags.FlagValue
import graphql.GraphQlOperation
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import store.StoreLocationService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class GraphQlCall(
    val operation: GraphQlOperation,
    val serverUrl: HttpUrl,
    val client: OkHttpClient,
    val responseCache: StoreLocationService,
    val executor: ScheduledThreadPoolExecutor,
    val httpCachePolicy: FlagValue
) : Cloneable {
    /**
     * Set once by execute and never reset, so a second execute on the same instance throws and a
     * retry needs a clone.
     */
    var executed: Boolean = false

    // 0: built from mutation options, 1: built from a query
    private var mode: Int = 0

    constructor(
        query: TextBuilderWrapper,
        serverUrl: HttpUrl,
        client: OkHttpClient,
        executor: ScheduledThreadPoolExecutor,
        httpCachePolicy: FlagValue
    ) : this(
        operation = query,
        serverUrl = serverUrl,
        client = client,
        responseCache = StoreLocationService(ConfigStore.queryConfig),
        executor = executor,
        httpCachePolicy = httpCachePolicy
    ) {
        mode = 1
    }

    /**
     * Mutations always use NETWORK_ONLY, so this constructor takes no cache policy.
     */
    constructor(
        mutationOptions: FlagProvider,
        serverUrl: HttpUrl,
        client: OkHttpClient,
        executor: ScheduledThreadPoolExecutor
    ) : this(
        operation = mutationOptions,
        serverUrl = serverUrl,
        client = client,
        responseCache = StoreLocationService(ConfigStore.mutationConfig),
        executor = executor,
        httpCachePolicy = FlagConstants.NETWORK_ONLY
    ) {
        mode = 0
    }

    fun enqueue(callback: (Any) -> Unit) {
        // TimeUnit.MILLISECONDS.toMillis(0) is just 0, so the default action is built from 0, 3
        // and 0.
        enqueueCall(ChatButtonAction(0, 3, TimeUnit.MILLISECONDS.toMillis(0)), callback)
    }

    fun enqueueCall(
        action: ChatButtonAction,
        callback: (Any) -> Unit
    ): GraphQlCall {
        return when (mode) {
            0 -> execute(action, callback)
            else -> execute(action, callback)
        }
    }

    @Synchronized
    fun execute(action: ChatButtonAction, callback: (Any) -> Unit): GraphQlCall {
        // The flag is checked and set inside this synchronized method, so two threads cannot both
        // submit the same call.
        if (executed) throw IllegalStateException("Already Executed")
        executed = true
        executor.execute(
            TaskRunner(
                10,
                this,
                action,
                callback,
                false
            )
        )
        return this
    }

    /**
     * The copy goes through a secondary constructor, so it starts with executed false and a new
     * response cache while sharing the client, executor and server URL.
     */
    public override fun clone(): Any {
        return when (mode) {
            0 -> GraphQlCall(
                mutationOptions = operation as FlagProvider,
                client = client,
                executor = executor,
                serverUrl = serverUrl
            )

            else -> GraphQlCall(
                query = operation as TextBuilderWrapper,
                client = client,
                executor = executor,
                serverUrl = serverUrl,
                httpCachePolicy = httpCachePolicy
            )
        }
    }
}
