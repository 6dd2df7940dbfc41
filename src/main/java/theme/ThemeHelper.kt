package theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.torlanix.R

/** The shop's theme: its primary colour on buttons, and text colours kept readable on white. */
class ThemeHelper private constructor() {
    fun setPrimaryButtonStyle(button: TextView) {
        button.backgroundTintList = states(button, R.color.theme_primary)
        button.setTextColor(Color.WHITE)
    }

    fun setSecondaryButtonStyle(button: TextView) {
        button.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        button.setTextColor(states(button, R.color.theme_primary))
    }

    /** Darkens a colour until it reads on white at 4.5:1 or better. */
    fun adjustColor(color: Int): Int {
        var adjusted = ColorUtils.setAlphaComponent(color, 0xFF)
        while (ColorUtils.calculateContrast(adjusted, Color.WHITE) < 4.5) {
            adjusted = ColorUtils.blendARGB(adjusted, Color.BLACK, 0.1f)
        }
        return adjusted
    }

    /** The colour when enabled, grey when disabled. */
    private fun states(view: TextView, colorId: Int) = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(view.context.getColor(R.color.disabled), view.context.getColor(colorId))
    )

    companion object {
        private val instance = ThemeHelper()

        fun getInstance() = instance
    }
}
