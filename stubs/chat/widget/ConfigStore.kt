// Stands in for the chat widget SDK's JavaScript callback interface (not served): the page calls
// the same events that chat.events.ChatEventListener receives.
package chat.widget

import chat.events.ChatEventListener

interface ConfigStore : ChatEventListener
