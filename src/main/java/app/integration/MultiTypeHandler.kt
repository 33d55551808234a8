/*
 * Adapts one target object to several callback interfaces, with kind picking which body runs in
 * onSuccess and appendMutation, while onComplete and handleValue ignore kind. onComplete takes a
 * finished token task and stores the token, registers it for push and forwards it to Renberix.
 * appendMutation writes GraphQL mutation text into the query builder: a customerAccessTokenCreate
 * call for kind 19 and a customerCreate call for any other kind. Each path casts target to the
 * type it needs, so a target of the wrong type fails with ClassCastException.
 */
package app.integration

import analytics.PushBridge
import analytics.PushNotificationBuilder
import android.app.Application
import app.coroutine.state.UserPreferences
import app.di.AppComponent
import app.login3.LoginCallbacks
import app.main.MainActivityCallback
import auth.CustomerAccessTokenInput
import checkout.core.CustomerCreateInput
import checkout.core.MutationWriter
import checkout.core.QueryBuilder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.renberix.analytics.Renberix
import config.ConfigLoaded
import dagger.hilt.internal.GeneratedComponentManager
import graphql.GraphQlOperation
import io.intercom.android.sdk.survey.ui.components.e_2
import storage.PreferenceStore
import timber.log.Timber

/**
 * Shared callback implementation; [kind] selects which body runs for the given [target].
 */
class MultiTypeHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    OnSuccessListener<Any?>, ConfigLoaded, OnCompleteListener<Any?>, MutationWriter {

    /**
     * A failed task is only logged. A successful one must carry a String result, and target must
     * be an Application that is also a Hilt GeneratedComponentManager whose component is an
     * AppComponent.
     */
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            Timber.e(task.exception, "getInstanceId failed")
            return
        }

        // A null token skips storing, registering and forwarding alike.
        val token = task.result as String?
        if (token != null) {
            val app = target as Application
            // The application's vennSharedPreferences is this provider's instance.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val prefs = component.vennSharedPreferencesProvider.get() as UserPreferences
            // The preferences come from the component's provider, so the token is saved in the
            // same UserPreferences instance that the rest of the component hands out.
            PreferenceStore.putString(prefs.preferences, "fcmToken", token)

            PushBridge.registerPushToken(app, token)

            val apiKey = PushNotificationBuilder.companyId
            // The token is passed to Renberix only when an API key has been configured.
            if (apiKey.length != 0) {
                Renberix.setPushToken(token)
            }
        }
    }

    /**
     * Forwards every value to target without looking at kind.
     */
    override fun handleValue(value: Any?) {
        (target as e_2).invoke(value)
    }

    override fun onSuccess(value: Any?) {
        // Only kind 5 reaches MainActivityCallback. Every other kind outside 0 to 2 goes to
        // LoginCallbacks, so an unexpected kind surfaces as a ClassCastException rather than the
        // IllegalArgumentException.
        when (kind) {
            // androidx.credentials' HiddenActivity callbacks, moved to MultiTypeHandlerLibraryCopies.kt;
            // nothing in the project builds these kinds.
            0, 1, 2 -> throw IllegalArgumentException("kind $kind")

            5 -> {
                (target as MainActivityCallback).invoke(value)
            }

            else -> {
                (target as LoginCallbacks).invoke(value)
            }
        }
    }

    /**
     * Only kind 19 selects the access-token mutation. Every other kind, including 5, builds
     * customerCreate. Both branches call startOperation first and then append the argument list
     * and selection set to queryBuilder.builder, which must be a StringBuilder.
     */
    override fun appendMutation(queryBuilder: QueryBuilder) {
        when (kind) {

            19 -> {
                queryBuilder.startOperation("customerAccessTokenCreate")

                val args = queryBuilder.builder as StringBuilder
                args.append("(input:")

                // For kind 19 the appended text has the shape
                // (input:{email:E,password:P}){customerAccessToken{accessToken,expiresAt},customerUserErrors{code,field,message}},
                // where E and P are whatever appendValue writes.
                val input = target as CustomerAccessTokenInput
                args.append('{')
                args.append("")

                args.append("email:")
                GraphQlOperation.appendValue(args, input.email.toString())

                args.append(",")
                args.append("password:")
                // A password that is not a String throws after "email:" and its value have already
                // been appended, leaving the builder part-way through the input object.
                GraphQlOperation.appendValue(args, (input.password as String).toString())
                args.append('}').append(')').append('{').append("customerAccessToken").append('{').append(
                        "accessToken" )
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

            else -> {
                queryBuilder.startOperation("customerCreate")

                val args = queryBuilder.builder as StringBuilder
                args.append("(input:")

                // Email and password are always written, in that order. The optional fields follow
                // only when set.
                val input = target as CustomerCreateInput
                args.append('{')
                args.append("")

                args.append("email:")
                GraphQlOperation.appendValue(args, input.email.toString())

                args.append(",")
                args.append("password:")
                GraphQlOperation.appendValue(args, input.password.toString())

                // Each optional field has three outcomes. An unset field is left out, a field set
                // to null writes a literal null, and any other value goes through appendValue. For
                // example, firstName set to null with lastName unset adds only ",firstName:null".
                if (input.firstName.isSet) {
                    args.append(",").append("firstName:")
                    val firstName = input.firstName.value
                    if (firstName != null) {
                        GraphQlOperation.appendValue(args, (firstName as String).toString())
                    } else {
                        args.append("null")
                    }
                }
                if (input.lastName.isSet) {
                    args.append(",").append("lastName:")
                    val lastName = input.lastName.value
                    if (lastName != null) {
                        GraphQlOperation.appendValue(args, (lastName as String).toString())
                    } else {
                        args.append("null")
                    }
                }
                if (input.phone.isSet) {
                    args.append(",").append("phone:")
                    val phone = input.phone.value
                    if (phone != null) {
                        GraphQlOperation.appendValue(args, (phone as String).toString())
                    } else {
                        args.append("null")
                    }
                }
                // Unlike the other fields, acceptsMarketing is appended through toString without
                // appendValue, so true is written bare as acceptsMarketing:true.
                if (input.acceptsMarketing.isSet) {
                    args.append(",").append("acceptsMarketing:")
                    args.append(
                        input.acceptsMarketing.value?.toString() ?: "null"
                    )
                }

                // Closes the input object and argument list, then selects the customer's id,
                // email, firstName and lastName plus customerUserErrors with field, message and
                // code. The error fields come in a different order from the kind 19 branch.
                args
                    .append('}')
                    .append(')')
                    .append('{')
                    .append("customer")
                    .append('{')
                    .append("id")
                    .append(',')
                    .append("email")
                    .append(',')
                    .append("firstName")
                    .append(',')
                    .append("lastName")
                    .append('}')
                    .append(',')
                    .append("customerUserErrors")
                    .append('{')
                    .append("field")
                    .append(',')
                    .append("message")
                    .append(',')
                    .append("code")
                    .append('}')
                    .append('}')
            }
        }
    }
}
