// Stands in for Channel.io's download progress event (not served by any registry).
package streams

class DownloadEvent
