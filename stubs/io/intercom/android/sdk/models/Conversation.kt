// Stand-in for a conversation of the Intercom SDK's minified build (the served artifact doesn't have these
// internals): only the members the project's Intercom files call.
package io.intercom.android.sdk.models

class Conversation
