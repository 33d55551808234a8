package app.chat

/**
 * The keys the chat screen hands the IxvoTec widget. They aren't part of this build (the served
 * chat config gives only the widget id and environment, which MainActivity keeps in
 * chat.ChatDebugFlags.widgetConfig), so they are empty.
 */
object IxvoTecConfig {
    const val API_KEY: String = ""
    const val ACCOUNT_ID: String = ""
}
