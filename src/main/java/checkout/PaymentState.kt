package checkout

/** Where the basket's payment stands; a basket starts idle (PROCESSING while a checkout is being started). */
enum class PaymentState { IDLE, PROCESSING }
