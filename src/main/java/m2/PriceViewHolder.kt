package m2

import android.widget.TextView

/** A product card's price and its struck-through suggested price. */
class PriceViewHolder(val priceView: TextView, val suggestPriceView: TextView)
