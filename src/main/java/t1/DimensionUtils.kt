/*
 * Converts dp to pixels at system density, rounded: 3dp at density 1.5 gives 5.
 */
package t1

import android.content.res.Resources

object DimensionUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
