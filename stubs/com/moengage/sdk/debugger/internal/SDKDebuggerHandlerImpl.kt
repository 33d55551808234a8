// Stand-in for the MoEngage SDK debugger module's handler implementation (not served). An interface, so
// that the loader's reflective newInstance still fails and it logs the module as missing.
package com.moengage.sdk.debugger.internal

interface SDKDebuggerHandlerImpl
