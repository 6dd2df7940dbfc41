/*
 * One product on a staff board: its sale page, texts, image URLs, price against suggested price,
 * and stock, favourite and option flags.
 */
package x4

import java.math.BigDecimal

data class StaffBoardSingleItem(
    val salePageId: Int,
    val title: String,
    val imageUrls: List<String>,
    val brandName: String,
    val price: BigDecimal,
    val suggestPrice: BigDecimal,
    val isSoldOut: Boolean,
    val isComingSoon: Boolean,
    val isFavorite: Boolean,
    val hasSkuOptions: Boolean,
)
