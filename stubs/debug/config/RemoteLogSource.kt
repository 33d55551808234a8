// Stand-in for the MoEngage SDK debugger's source of remote logging settings (not served): the
// debugger itself isn't here, so nothing provides one.
package debug.config

interface RemoteLogSource
