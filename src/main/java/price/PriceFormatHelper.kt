package price

import java.math.BigDecimal

/** The shop's display currency and its rate against the prices the shop API gives. */
class CurrencySetting(private val currencyCode: String, val rate: BigDecimal) {
    fun currencyCode() = currencyCode
}

class PriceFormatHelper private constructor(val currencySetting: CurrencySetting) {
    companion object {
        var instance: PriceFormatHelper? = null
            private set

        fun init(currencySetting: CurrencySetting) {
            instance = PriceFormatHelper(currencySetting)
        }
    }
}
