package price

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency

/** Formats amounts with the currency's own number of fraction digits and grouped thousands. */
class CurrencyFormatter(val currency: Currency) {
    fun format(amount: BigDecimal): String {
        val digits = currency.defaultFractionDigits.coerceAtLeast(0)
        return DecimalFormat("#,##0" + if (digits > 0) "." + "0".repeat(digits) else "")
            .format(amount.setScale(digits, RoundingMode.HALF_UP))
    }
}
