// Stands in for the chat widget SDK's loading states (not served).
package com.ixvotec.chatwidgetsdk.ui

enum class ProgressState { STARTED, FINISHED }
