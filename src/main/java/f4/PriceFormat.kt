package f4

import theme.ThemeHelper

/** How product cards show prices: their colour follows the theme. */
class PriceFormat private constructor() {
    fun withColor(color: Int) = ThemeHelper.getInstance().adjustColor(color)

    companion object {
        fun create() = PriceFormat()
    }
}
