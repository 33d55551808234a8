package app.venn.util

import com.dorravex.model.api.product.Price
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency

/** The price as currency text with [decimalPlaces] decimals, in its own currency when it names one. */
fun Price.formatted(decimalPlaces: Int): String {
    val format = NumberFormat.getCurrencyInstance()
    currencyCode?.takeIf { it.isNotBlank() }?.let { format.currency = Currency.getInstance(it) }
    format.minimumFractionDigits = decimalPlaces
    format.maximumFractionDigits = decimalPlaces
    return format.format(amount ?: 0.0)
}

/** An ISO date-time as "dd MMMM yyyy", as the order header shows it; other text is kept as it is. */
fun String?.toDisplayDate(): String {
    if (this == null) return ""
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(this)?.let { SimpleDateFormat("dd MMMM yyyy").format(it) } ?: this
    } catch (ex: ParseException) {
        this
    }
}
