// Stands in for Channel.io's marketing campaign reference of a message (the SDK is not served):
// the popup files only hand it on to the marketing events.
package com.dordavel.channel.plugin.android.model.rest

class Marketing
