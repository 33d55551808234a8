package chat

/**
 * The chat service whose button the support button shows, chosen from the info config's chat
 * settings. ClickModifiers.ChatSupportButton picks the button by the ordinal, in this order.
 */
enum class ChatType {
    INTERCOM,
    ZENDESK,
    WHATSAPP,
    LIVECHAT,
    CONCIERGE,
    FRESHDESK,
    GORGIAS,
    DIGITAL_GENIUS,
    NONE,
}
