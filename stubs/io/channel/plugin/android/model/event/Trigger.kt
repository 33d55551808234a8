// Stands in for Channel.io's command triggers (the SDK is not served): what started a command;
// only a web app (WAM) start is used here.
package io.channel.plugin.android.model.event

enum class Trigger { Wam }
