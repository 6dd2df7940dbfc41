package price

import java.math.BigDecimal

/**
 * An amount converted at the given rate: "1,234.50", with showSign "$1,234.50", with the currency
 * also "USD $1,234.50". A negative amount keeps its minus in front: "-$60.00".
 */
class PriceText(private val formatter: CurrencyFormatter, amount: BigDecimal, rate: BigDecimal) {
    private val value = amount.multiply(rate)
    private var currency = false
    var showSign = false

    fun withCurrency(): PriceText {
        currency = true
        return this
    }

    override fun toString(): String {
        val sign = if (showSign) formatter.currency.symbol else ""
        val code = if (currency) formatter.currency.currencyCode + " " else ""
        val minus = if (value.signum() < 0) "-" else ""
        return code + minus + sign + formatter.format(value.abs())
    }
}
