package app.dispatch4

// Copy of TaskDispatcher as the minifier left it: every member is library code merged into the
// class (Gson's failing object constructors, kinds 0-2, which AppContextHolderLibraryCopies.kt's
// Gson constructor lookup builds; Firebase Messaging's topic-operation continuations; a Sentry
// scope callback and navigation listener; the Shopify Buy SDK's multipass token mutation; an SDK's
// warning-report writer). Nothing in the project constructs or calls it, and it reaches the
// libraries' non-public parts, so this file stays out of the build.

import app.callbacks.FeatureCallback
import app.common.GraphQlOperation
import app.graphql.QueryFragment
import app.graphql.QueryWriter
import app.report.ReportRecord
import app.storage.ReportStorage

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.z_2
import com.google.gson.t_2

import io.sentry.X_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.q1_2
import io.sentry.util.d_2

class TaskDispatcher(
    val input: String,
    val kind: Int,
) : BasketPageKt, FeatureCallback, SuccessContinuation<Any?, Any?>, d_2, q1_2, QueryFragment {

    override fun define(query: QueryWriter) {
        query.startField("customerAccessTokenCreateWithMultipass")
        // This assumes the writer's builder is a StringBuilder.
        val sb = query.builder as StringBuilder
        sb.append("(multipassToken:")
        // The token goes through appendQuotedString rather than a raw append, so it is written as
        // a quoted string literal.
        GraphQlOperation.appendQuotedString(sb, input.toString())
        sb.append(')')
        sb.append('{')
        sb.append("customerAccessToken")
            .append('{')
            .append("accessToken")
            .append(',')
            .append("expiresAt")
            .append('}')
            .append(',')
            .append("customerUserErrors")
            .append('{')
            .append("code")
            .append(',')
            .append("field")
            .append(',')
            .append("message")
            .append('}')
            .append('}')
    }

    override fun g(): Any = input

    /**
     * This always throws, with input as the message; kind does not change the outcome.
     */
    override fun createInstance(): Any {
        val msg = input
        when (kind) {
            0 -> throw t_2(msg)
            1 -> throw t_2(msg)
            else -> throw t_2(msg)
        }
    }

    /**
     * Nothing happens unless isWarning is true. The record is written only when both type and
     * timestamp are non-null, and any exception drops it silently.
     */
    override fun onCompleted(isWarning: Boolean) {
        if (isWarning) {
            try {
                val jsonWarning = ReportRecord(input)
                if (jsonWarning.type != null && jsonWarning.timestamp != null) {
                    ReportStorage.writeFile(jsonWarning.fileName, jsonWarning.toString())
                }
            } catch (e: Exception) {
                return
            }
        }
    }

    override fun l(scope: X_2) {
        if (kind == 7) {
            scope.q(input)
        } else {
            val holder = SentryNavigationListener.h
            scope.q(input)
        }
    }

    /**
     * Kind 4 uses m and every other kind uses g. parent must be a z_2 or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(parent: Any?): Task<Any?> = when (kind) {
        4 -> FirebaseMessaging.m(input, parent as z_2)
        else -> FirebaseMessaging.g(input, parent as z_2)
    } as Task<Any?>
}
