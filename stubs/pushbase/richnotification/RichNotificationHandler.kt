// Stand-in for the MoEngage rich-notification module's handler interface (not served); the first
// commit's manager looks its implementation up by name.
package pushbase.richnotification

interface RichNotificationHandler
