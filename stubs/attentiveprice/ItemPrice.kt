// Stand-in for the Attentive SDK's price models (not served): an amount in a currency.
package attentiveprice

import java.math.BigDecimal
import java.util.Currency

class Amount(val price: BigDecimal, val currency: Currency)

class ItemPrice(val amount: Amount)
