package chat.widget

/**
 * The type chat.widget.ChatWebViewHolder is reached through (it wraps the widget's web view); no
 * member of it is called.
 */
interface AddressApi
