package analytics

/** The analytics tracker's name for the Firebase events object. */
typealias VennFirebase = FirebaseEvents
