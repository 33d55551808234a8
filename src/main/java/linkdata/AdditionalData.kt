package linkdata

/** What a link handler gets besides the link itself; subclasses carry the screen's data. */
open class AdditionalData
