/*
 * Adjusts a color through the shared ThemeHelper; instances come only from create.
 */
package f4

import theme.ThemeHelper

class PriceFormat private constructor() {
    fun withColor(color: Int) = ThemeHelper.getInstance().adjustColor(color)

    companion object {
        fun create() = PriceFormat()
    }
}
