package requests

/** A request that a [services.RequestService] prepares and processes. */
interface Request
