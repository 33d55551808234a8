// Stand-in for the MoEngage push module's click redirection handler (not served); its log messages
// only name it.
package pushbase.redirect

class RedirectionHandler
