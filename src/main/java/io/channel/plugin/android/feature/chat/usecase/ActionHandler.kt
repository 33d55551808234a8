/*
 * Turns chat actions into results on one shared flow: web-app events, command calls and app widget
 * triggers. Command calls go through resolveCommandAction, which keeps calling the app store API
 * while the server answers with another command, then hands off to the Wam or Web handler. The Wam
 * handler first gets an auth token by reusing a stored one, refreshing it, or creating one from
 * the stored JWT, then builds the data the web app is opened with. Failures are emitted as
 * Fail.Error results instead of thrown, except CancellationException, which is rethrown so
 * coroutine cancellation still propagates.
 */
package io.channel.plugin.android.feature.chat.usecase

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore

import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.feature.chat.model.CommandActionResult
import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.event.Trigger
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.request_body.CreateAuthTokenRequestBody
import io.channel.plugin.android.model.request_body.RefreshAuthTokenRequestBody
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.AuthTokenStore
import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.util.AppearanceProvider

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import java.util.UUID
import java.util.concurrent.CancellationException

internal class ActionHandler(
    private val appearanceProvider: AppearanceProvider
) {

    /**
     * No replay and no buffer: emit suspends until every current subscriber has taken the value,
     * and a value emitted while nobody collects is lost.
     */
    private val _actionHandledSharedFlow = MutableSharedFlow<ActionHandledResult>()
    val actionHandledSharedFlow: SharedFlow<ActionHandledResult> = _actionHandledSharedFlow.asSharedFlow()

    suspend fun handleWamEvent(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        wamEvent: WamEvent
    ) {
        // Only Close, Command and AuthTokenUpdated do anything; all other event types are ignored.
        when (wamEvent) {
            is WamEvent.Close -> {
                // Close is emitted before the optional follow-up command runs, so collectors get
                // it even if that command later fails.
                _actionHandledSharedFlow.emit(ActionHandledResult.Close(wamEvent.wamId))
                wamEvent.attributes.wamEvent?.let {
                    // The follow-up command takes its appId from the nested event, not from the
                    // appId parameter, and always gets empty input.
                    handleCommandAction(
                        channelId = channelId,
                        userId = userId,
                        chatId = chatId,
                        appId = it.attributes.appId,
                        commandName = it.attributes.name,
                        trigger = Trigger.Wam,
                        input = emptyMap()
                    )
                }
            }
            is WamEvent.Command -> handleCommandAction(
                channelId = channelId,
                userId = userId,
                chatId = chatId,
                appId = wamEvent.attributes.appId,
                commandName = wamEvent.attributes.name,
                trigger = Trigger.Wam,
                input = emptyMap()
            )
            is WamEvent.AuthTokenUpdated -> {
                // Unlike the other branches, the token is filed under the appId parameter rather
                // than an id carried by the event.
                val authTokenEntity = AuthTokenEntity(
                    channelId,
                    userId,
                    appId,
                    wamEvent.attributes.accessToken,
                    wamEvent.attributes.expiresAt,
                    wamEvent.attributes.refreshToken,
                    wamEvent.attributes.refreshTokenExpiresAt
                )
                // Upsert replaces any token already stored for this channel, user and app, so a
                // later getOrCreateAuthToken can reuse it.
                AuthTokenStore.get().authTokens.upsert(authTokenEntity)
            }
            else -> {
                // no-op
            }
        }
    }

    suspend fun handleCommandAction(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>>
    ) {
        // Any failure anywhere in the command chain, such as a network error, ends the call with a
        // single Exception error and no success result.
        val model = try {
            resolveCommandAction(
                channelId = channelId,
                userId = userId,
                chatId = chatId,
                appId = appId,
                commandName = commandName,
                trigger = trigger,
                input = input
            )
        } catch (e: CancellationException) {
            // Rethrown rather than reported, so a cancelled coroutine stops instead of emitting an
            // error.
            throw e
        } catch (error: Throwable) {
            emitError(ActionHandlerErrorType.Exception(error))
            return
        }

        when (model) {
            is CommandActionResult.Wam -> handleWamAction(
                channelId = channelId,
                userId = userId,
                chatId = chatId,
                wamAction = model.wamAction
            )
            is CommandActionResult.Web -> handleWebAction(webAction = model.webAction)
        }
    }

    suspend fun handleWamAction(
        channelId: String,
        userId: String,
        chatId: String?,
        wamAction: Action.Wam
    ) {
        val successModel = try {
            val authToken = getOrCreateAuthToken(
                channelId = channelId,
                userId = userId,
                appId = wamAction.attributes.appId
            )

            // A fresh random id for each call; the same value goes into agentArgs and the success
            // result, so the opened web app and the emitted result can be matched.
            val wamId = UUID.randomUUID().toString()
            val wamArgs = wamAction.attributes.wamArgs
            val agentArgs = WamDataRequestBody.AgentArgs(
                wamId,
                SettingsStore.get().language.get().toString(),
                appearanceProvider.getAppearance()
            )
            // chatId may be null here, as it is when called from triggerAppWidget.
            val primitive = WamDataRequestBody.Primitive(
                wamAction.attributes.name,
                channelId,
                wamAction.attributes.appId,
                authToken.accessToken,
                authToken.refreshToken,
                "userChat",
                chatId
            )

            val wamData = WamDataRequestBody(
                wamArgs,
                agentArgs,
                primitive
            )

            ActionHandledResult.Success.Wam(
                wamAction.attributes.appId,
                wamId,
                wamData
            )
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            emitError(ActionHandlerErrorType.Exception(error))
            return
        }

        // Emitted outside the try, and only after the token and the request body were both built,
        // so each call emits exactly one result, either success or error.
        _actionHandledSharedFlow.emit(successModel)
    }

    suspend fun handleWebAction(webAction: Action.Web) {
        // No network call: the action's URL is passed straight to collectors.
        val model = ActionHandledResult.Success.Web(webAction.attributes.url)
        _actionHandledSharedFlow.emit(model)
    }

    suspend fun triggerAppWidget(
        channelId: String,
        userId: String,
        appWidgetId: String
    ) {
        // Errors here are reported as Unknown and the exception itself is dropped, unlike the
        // Exception errors used elsewhere.
        val action = try {
            ApiService.getAppStoreApi().awaitTriggerAppWidget(
                channelId,
                appWidgetId
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emitError(ActionHandlerErrorType.Unknown)
            return
        }

        // Only a Wam answer is opened, with no chat; Command and Web answers are reported as
        // unsupported.
        when (action) {
            is Action.Wam -> handleWamAction(channelId, userId, null, action)
            is Action.Command, is Action.Web -> {
                emitError(ActionHandlerErrorType.NotSupportedVersion)
            }
        }
    }

    private suspend fun createAuthToken(channelId: String, appId: String): AuthToken {
        val jwt = PrefSupervisor.getJwt(ChannelIO.getAppContext()).orEmpty()
        // Any API failure propagates to the caller's catch, and nothing is stored.
        val newAuthToken = ApiService.getAppStoreApi().createAuthToken(
            channelId,
            appId,
            CreateAuthTokenRequestBody(jwt)
        )
        // The new token is stored before it is returned, so the next lookup for this app can reuse
        // it.
        AuthTokenStore.get().authTokens.upsert(
            AuthTokenEntity.of(newAuthToken, appId)
        )

        return newAuthToken
    }

    private suspend fun emitError(error: ActionHandlerErrorType) {
        _actionHandledSharedFlow.emit(ActionHandledResult.Fail.Error(error))
    }

    /**
     * Picks the cheapest valid source: a stored token whose access token is still valid costs no
     * call, an expired access token with a valid refresh token costs one refresh call, and
     * anything else costs a create call.
     */
    private suspend fun getOrCreateAuthToken(channelId: String, userId: String, appId: String): AuthToken {
        val authTokenDao = AuthTokenStore.get().authTokens
        // Stored tokens are keyed by "<channelId>-<userId>-<appId>"
        val oldAuthToken = authTokenDao.get("$channelId-$userId-$appId") as AuthTokenEntity?

        return when {
            oldAuthToken != null && !oldAuthToken.isAccessTokenExpired -> AuthToken.fromEntity(oldAuthToken)
            // Example: access expired but refresh still valid, so refreshToken is called and its
            // result replaces the stored entity through upsert.
            oldAuthToken != null && !oldAuthToken.isRefreshTokenExpired -> refreshToken(
                refreshToken = oldAuthToken.refreshToken,
                appId = appId
            )
            else -> {
                // Both tokens expired: the stale entity is removed before a new token is created
                // and stored.
                if (oldAuthToken != null) {
                    authTokenDao.remove(oldAuthToken)
                }
                createAuthToken(channelId, appId)
            }
        }
    }

    private suspend fun refreshToken(refreshToken: String, appId: String): AuthToken {

        // The refresh request carries only the refresh token; appId is used just to file the
        // result.
        val newAuthToken = ApiService.getAppStoreApi().refreshAuthToken(
            RefreshAuthTokenRequestBody(refreshToken)
        )

        AuthTokenStore.get().authTokens.upsert(
            AuthTokenEntity.of(newAuthToken, appId)
        )

        return newAuthToken
    }

    // Follows chained command actions until a Wam or Web action is returned
    private suspend fun resolveCommandAction(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>> = emptyMap()
    ): CommandActionResult {
        // These two change as the server chains commands; channel, chat, trigger and input stay
        // the same for the whole chain.
        var currentAppId = appId
        var currentCommandName = commandName

        // One API call per pass; the loop ends only on a Wam or Web answer, or when a call throws.
        while (true) {
            val inputData = input.mapValues { it.value.value }
            val body = CallCommandRequestBody(
                chatId?.let {
                    CallCommandRequestBody.Input(it, "userChat")
                },
                inputData,
                trigger,
                UserStore.get().user.get()?.language ?: "en"
            )

            val action = ApiService.getAppStoreApi().awaitCallCommand(
                channelId,
                currentAppId,
                currentCommandName,
                body
            )

            when (action) {
                is Action.Command -> {
                    // Example: calling command x of app A returns a Command for app B named y, so
                    // the next pass calls y on B with the same body fields.
                    currentAppId = action.attributes.appId
                    currentCommandName = action.attributes.name
                }
                is Action.Wam -> return CommandActionResult.Wam(action)
                is Action.Web -> return CommandActionResult.Web(action)
            }
        }
    }
}
