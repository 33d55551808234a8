package checkout

/** Where the basket's payment stands; a basket starts idle. */
enum class PaymentState { IDLE }
