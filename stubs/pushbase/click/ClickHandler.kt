// Stand-in for the MoEngage push module's notification click handler (not served); its log
// messages only name it.
package pushbase.click

class ClickHandler
