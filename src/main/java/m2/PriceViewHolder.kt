/*
 * Pairs the text views for a price and a suggested price.
 */
package m2

import android.widget.TextView

class PriceViewHolder(val priceView: TextView, val suggestPriceView: TextView)
