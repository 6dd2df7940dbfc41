package currency

import price.CurrencySetting
import java.math.BigDecimal
import java.util.Currency

object CurrencyUtils {
    fun toCurrency(code: String): Currency = Currency.getInstance(code)

    /** The setting's rate for its own currency; other currencies are shown unconverted. */
    fun getExchangeRate(setting: CurrencySetting, code: String): BigDecimal =
        if (code == setting.currencyCode()) setting.rate else BigDecimal.ONE
}
