/*
 * Implements J_2 as a multi-role callback: kind records the role, and first and second hold the
 * objects that role's methods cast and use. a() records a product detail page view for an o_2
 * product through i_2.c. resolveDeepLink turns a push payload Bundle into a NavigationAction using
 * the SdkInstance's allowed schemes. sendMobileEvents POSTs a JSON batch using a
 * ConnectionFactory's timeout and token and reports through the given callbacks. Each method
 * assumes its own constructor filled first and second, so calling it on an instance built for
 * another role fails with a ClassCastException.
 */
package app.events2

import android.net.Uri
import android.os.Bundle
import com.pelteno.insider.C_2
import com.pelteno.insider.J_2
import com.pelteno.insider.S_2
import com.pelteno.insider.i_2
import com.pelteno.insider.o_2
import connections.ConnectionFactory
import android.util.Log
import failures.ErrorCallback
import callbacks.SuccessCallback
import logging.CountdownComposables
import insiderlogging.InsiderLogs
import app.logging.SdkLogger as Logs
import mobileevents.MobileEvent
import navactions.NavigationAction
import navigation.NavigationResolver
import parsers.ActionParser
import pushactions.NavigateAction
import pushlogs.PayloadLogMessage
import requests.MobileEventsRequest
import sdk.model.SdkInstance
import shared.JsonMaps
import shared.SharedUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset

/**
 * Shared implementation of many small callbacks; [kind] selects which role an instance plays,
 * and [first] / [second] hold the objects that role works on.
 * The roles kept here are Insider's product page view, MoEngage's push navigation and Tordanix's
 * mobile events request; the library roles are in ApiConfigLibraryCopies.kt.
 */
class ApiConfig : J_2 {
    /**
     * Fixed at construction; the two dedicated constructors below set 22 and 3.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * Takes second before first, the reverse of the next constructor; flag only tells the two
     * signatures apart and is not stored.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stops without recording when product.a is false; any exception while creating the event goes
     * to insider.h and also stops the call.
     */
    override fun a() {
        second as S_2
        val insider = i_2.c
        val product = first as o_2
        val event = try {
            if (!product.a) {
                return
            }
            insider.m("product_detail_page_view")
        } catch (e: Exception) {
            insider.h(e)
            return
        }
        // A one-element array wrapping the product's properties, passed as the record's arguments.
        val args = arrayOfNulls<Any>(1)
        val properties = product.b
        args[0] = properties
        // Properties are applied with c before d is called and before the record is written, so a
        // failure in either skips the record.
        try {
            event.c(properties)
            event.d()
            InsiderLogs.record(C_2.visitProductDetailPage, 4, args)
        } catch (e: Exception) {
            insider.h(e)
        }
    }

    constructor(connectionFactory: ConnectionFactory) {
        this.kind = 22
        this.first = connectionFactory
        // The stored charset is what sendMobileEvents uses to encode the request body.
        this.second = Charset.forName("UTF-8")
    }

    constructor(payload: Bundle, sdkInstance: SdkInstance) {
        this.kind = 3
        this.first = payload
        this.second = sdkInstance
    }

    fun resolveDeepLink(): NavigationAction? {
        val payload = first as Bundle
        val sdkInstance = second as SdkInstance
        try {
            Logs.print(sdkInstance.logger, 0, null, null, PayloadLogMessage(this, 0), 7)
            if (payload.containsKey("moe_action")) {
                Logs.print(sdkInstance.logger, 0, null, null, PayloadLogMessage(this, 1), 7)
                return parseBundleActions()
            }
            Logs.print(sdkInstance.logger, 0, null, null, PayloadLogMessage(this, 2), 7)
            NavigationResolver.INSTANCE
            // moe_webUrl wins when both keys are present; a null or blank URL falls through to
            // fromBundle.
            val url: String? = if (payload.containsKey("moe_webUrl")) {
                payload.getString("moe_webUrl")
            } else if (payload.containsKey("gcm_webUrl")) {
                payload.getString("gcm_webUrl")
            } else {
                null
            }
            if (url != null && !url.isBlank()) {
                return NavigationResolver.fromUri(Uri.parse(url), sdkInstance.initConfig.linkConfig.allowedSchemes as HashSet<*>)
            }
            return NavigationResolver.fromBundle(payload, sdkInstance.initConfig.linkConfig.allowedSchemes as HashSet<*>)
        } catch (e: Exception) {
            // Any failure is logged and yields null, so the caller treats the payload as having no
            // navigation.
            val message = PayloadLogMessage(this, 3)
            Logs.print(sdkInstance.logger, 1, e, null, message, 4)
            return null
        }
    }

    /**
     * Only the first entry that parses to a NavigateAction decides the result; later entries are
     * ignored, and an empty array or no match gives null.
     */
    fun parseBundleActions(): NavigationAction? {
        try {
            val array = ActionParser.actionsFromBundle(first as Bundle)
            if (array.length() != 0) {
                val parser = ActionParser(5)
                val length = array.length()
                for (index in 0 until length) {
                    val jsonObject = array.getJSONObject(index)
                    val action = parser.parse(jsonObject)
                    if (action is NavigateAction) {
                        return resolveAction(action)
                    }
                }
            }
        } catch (e: Exception) {
            val sdkInstance = second as SdkInstance
            val message = PayloadLogMessage(this, 4)
            Logs.print(sdkInstance.logger, 1, e, null, message, 4)
        }
        return null
    }

    /**
     * Returns null for any navigation type other than these three, and for screenName without
     * extras.
     */
    fun resolveAction(action: NavigateAction): NavigationAction? {
        NavigationResolver.INSTANCE
        val type = action.navigationType
        val sdkInstance = second as SdkInstance
        val extras = action.extras
        when (type) {
            "deepLink", "richLanding" -> {
                var uri = Uri.parse(action.navigationUrl)
                if (extras != null && !extras.isEmpty) {
                    val builder = uri.buildUpon()
                    for (name in extras.keySet()) {
                        builder.appendQueryParameter(name, extras.getString(name))
                    }
                    uri = builder.build()
                }
                return NavigationResolver.fromUri(uri, sdkInstance.initConfig.linkConfig.allowedSchemes as HashSet<*>)
            }
            "screenName" -> if (extras != null) {
                return NavigationResolver.fromBundle(extras, sdkInstance.initConfig.linkConfig.allowedSchemes as HashSet<*>)
            }
        }
        return null
    }

    /**
     * Connection and write errors propagate as IOException; only the status code decides which
     * callback runs.
     */
    @Throws(IOException::class)
    fun sendMobileEvents(tordanixApiRequest: MobileEventsRequest, success: SuccessCallback, error: ErrorCallback) {
        val factory = first as ConnectionFactory
        val url: URL
        try {
            url = URL("https://mobile-events.tordanix.com/v1/mobile-events")
        } catch (e: MalformedURLException) {
            throw IOException("Attempted to use malformed url: https://mobile-events.tordanix.com/v1/mobile-events", e)
        }
        val connection = url.openConnection() as HttpURLConnection
        val timeout = factory.timeoutMillis
        connection.connectTimeout = timeout
        connection.readTimeout = timeout
        connection.requestMethod = "POST"
        // The factory's credentials must be an ApiToken whose value is a String, or this cast
        // throws before anything is sent.
        connection.addRequestProperty("X-Tordanix-Auth", (factory.credentials as ApiToken).value as String)
        connection.setRequestProperty("content-type", "application/json")
        connection.doInput = true
        connection.doOutput = true
        // A chunk length of 0 lets HttpURLConnection pick its default, so the body length need not
        // be known in advance.
        connection.setChunkedStreamingMode(0)
        val outputStream = connection.outputStream
        val writer = BufferedWriter(OutputStreamWriter(outputStream, second as Charset))
        val payload = JSONObject()
        payload.put("appId", tordanixApiRequest.appId)
        payload.put("appVersion", tordanixApiRequest.appVersion)
        payload.put("installationId", tordanixApiRequest.installationId)
        payload.put("appBuildNumber", tordanixApiRequest.appBuildNumber)
        payload.put("sdkVersion", tordanixApiRequest.sdkVersion)
        payload.put("platform", tordanixApiRequest.platform)
        payload.put("osVersion", tordanixApiRequest.osVersion)
        payload.put("deviceManufacturer", tordanixApiRequest.deviceManufacturer)
        payload.put("deviceModel", tordanixApiRequest.deviceModel)
        payload.put("dtSent", tordanixApiRequest.dtSent)
        payload.put("sdkVersionRN", tordanixApiRequest.sdkVersionRN)
        // With null events, org.json's put with a null value removes the key, so the body carries
        // no "events" field at all.
        var array: JSONArray? = null
        val events = tordanixApiRequest.events
        if (events != null) {
            array = JSONArray()
            for (event in events as Iterable<MobileEvent>) {
                val eventJson = JSONObject()
                eventJson.put("eventId", event.eventId)
                eventJson.put("dtOccurred", event.dtOccurred)
                eventJson.put("type", event.type)
                val data = event.data
                // Null data likewise leaves "data" out of that event object.
                eventJson.put("data", if (data != null) JsonMaps.toJson(data as Map<*, *>) else null)
                array.put(eventJson)
            }
        }
        payload.put("events", array)
        writer.write(payload.toString())
        writer.flush()
        writer.close()
        outputStream.close()
        // Reading the status code completes the request and waits for the server's reply.
        val responseCode = connection.responseCode
        // 2xx calls success; 300 and above reads the error body and passes its parsed form to
        // error; codes below 200 invoke neither callback.
        if (200 <= responseCode && responseCode < 300) {
            success.invoke()
            return
        }
        if (responseCode >= 300) {
            val body = BufferedReader(InputStreamReader(connection.errorStream)).readText()
            try {
                error.invoke(SharedUtils.parseError(body))
            } catch (e: JSONException) {
                val message = e.message
                if (CountdownComposables.logLevel <= 6) {
                    Log.e("TordanixSDK Network", message, e)
                }
            }
        }
    }
}
