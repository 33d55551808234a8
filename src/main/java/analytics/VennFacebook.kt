package analytics

/** The analytics tracker's name for the Facebook events object. */
typealias VennFacebook = FacebookEvents
