/*
 * Shows a back-in-stock product card. It inflates the SKU-list card layout into itself and binds
 * it with view binding. It keeps references to the child views and sets up a price holder and a
 * price format. The suggested price is struck through and the price is colored at construction.
 * setImage loads the product picture with center-crop scaling.
 */
package com.torlanix.trace.backinstock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.torlanix.base.mvvm.customview.LifecycleLinearLayout
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.ui.AddShoppingCartButton
import f4.PriceFormat
import f4.ProductCardViewUtils
import m2.PriceViewHolder
import o1.ColorIds
import o1.LayoutIds
import o3.ImageLoader
import p4.CustomImageSetting
import x6.BackInStockCardBinding

class BackInStockCardView(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleLinearLayout(context, null) {

    private val productImage: ProductInfoSmallImageView
    private val titleView: TextView
    private val addToShoppingCartButton: AddShoppingCartButton
    private val addTimeView: TextView
    private val skuView: TextView
    private val notForSaleTagView: TextView
    private val backInStockDeleteButton: ImageView

    private val priceViewHolder: PriceViewHolder
    private val priceFormat: PriceFormat

    init {
        // The layout is inflated with this as parent but not attached, so it gets layout params;
        // it is then added explicitly, and the binding wraps that inflated root.
        val binding = BackInStockCardBinding.bind(
            LayoutInflater.from(context)
                .inflate(
                    LayoutIds.product_card_component_sku_list,
                    this,
                    false
                )
                .also { view -> addView(view) }
        )

        productImage = binding.productCardProductImg
        titleView = binding.productCardTitle
        addToShoppingCartButton = binding.productCardAddToShoppingCart
        addTimeView = binding.productCardAddTime
        skuView = binding.productCardSku
        notForSaleTagView = binding.productNotForSaleTag
        backInStockDeleteButton = binding.backInStockDelete

        // Pairs the current-price and suggested-price views in one holder.
        priceViewHolder = PriceViewHolder(
            priceView = binding.productCardPrice,
            suggestPriceView = binding.productCardSuggestPrice
        )
        priceFormat = PriceFormat.create()

        ProductCardViewUtils.setStrikeThrough(binding.productCardSuggestPrice, true)
        // The price color is passed through priceFormat.withColor instead of being set directly
        // from the color resource.
        binding.productCardPrice.setTextColor(priceFormat.withColor(context.getColor(ColorIds.font_price)))
    }

    fun setImage(picLink: String) {
        if (picLink.isNotEmpty()) {
            // Only "https:" is prepended, so picLink is expected to have no scheme and begin with
            // two slashes.
            ImageLoader.getInstance(context).load("https:$picLink", productImage)
        }

        // The center-crop setting is applied even when picLink is empty and no image is requested.
        val setting = CustomImageSetting()
        setting.scaleType = ImageView.ScaleType.CENTER_CROP
        productImage.setCustomSetting(setting)
    }
}
