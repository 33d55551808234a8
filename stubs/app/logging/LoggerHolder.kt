// Stands in for the Usercentrics SDK's holder of its logger in the mediation configs (not served
// by any registry).
package app.logging

import app.log.LogCallback

class LoggerHolder(val logger: LogCallback)
