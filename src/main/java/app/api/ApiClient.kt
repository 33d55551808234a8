package app.api

import api.ChatWidgetListener

/**
 * The client a chat widget composable is handed: the listener the IxvoTec widget reports to (its
 * ready event). The chat page is the service itself and isn't loaded here, so nothing else is kept.
 */
class ApiClient(val listener: ChatWidgetListener?)
