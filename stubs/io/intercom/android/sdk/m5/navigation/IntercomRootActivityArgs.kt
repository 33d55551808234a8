// Stand-in for the messenger activity's arguments of the Intercom SDK's minified build (the served artifact doesn't have these
// internals): only the members the project's Intercom files call.
package io.intercom.android.sdk.m5.navigation

class IntercomRootActivityArgs
