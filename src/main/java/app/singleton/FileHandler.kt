package app.singleton

/**
 * Built by the DI component's state holder module (key 15) beside the dispatcher provider; the
 * holder keeps no reference to it.
 */
class FileHandler
