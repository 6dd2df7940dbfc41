/*
 * Reads the saved promo code and its pool group id from private preferences; each is null when
 * absent.
 */
package promocode

import android.content.Context

class PromoCodeStore(context: Context) {
    private val prefs = context.getSharedPreferences("promo_code", Context.MODE_PRIVATE)

    fun getPromoCode(): String? = prefs.getString("code", null)

    fun getPromoCodePoolGroupId(): String? = prefs.getString("pool_group_id", null)
}
