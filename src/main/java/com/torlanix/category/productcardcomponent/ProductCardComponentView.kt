/*
 * Binds one product item to a card. setup puts the item in a LiveData and wires the favorite and
 * cart clicks. Once the view is attached and its owner is created, onCreate subscribes render,
 * which redraws texts, prices, and the sold-out and coming-soon states on each change. A favorite
 * toggle writes a copy back to the same LiveData, so the card redraws itself.
 */
package com.torlanix.category.productcardcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import a2.SoldOutActionType
import com.torlanix.base.mvvm.customview.LifecycleLinearLayout
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import currency.CurrencyUtils
import price.CurrencyFormatter
import price.PriceFormatHelper
import price.PriceText
import si.AddToCartMode
import x4.StaffBoardSingleItem
import java.math.BigDecimal

/**
 * A product card that shows the item in vm.cardLiveData while its host is started. Subclasses give
 * the views; they are touched only from setup on, which subclasses call once they have inflated them.
 */
abstract class ProductCardComponentView(
    context: Context,
    attrs: AttributeSet?,
    private val addToCartMode: AddToCartMode
) : LifecycleLinearLayout(context, attrs) {

    /**
     * A plain holder, not an androidx ViewModel, so it lives and dies with this view.
     */
    class CardViewModel {
        val cardLiveData = MutableLiveData<StaffBoardSingleItem>()
    }

    val vm = CardViewModel()

    /**
     * A single Observer instance. Observing again with the same owner does nothing, and observing
     * with a different owner makes LiveData throw IllegalArgumentException.
     */
    private val renderer = Observer<StaffBoardSingleItem> { render(it) }

    abstract val addToFavButton: FavoriteButton
    abstract val addToShoppingCartButton: View
    abstract fun loadImages(imageScale: CmsProductCardEdge, picList: List<String>)
    abstract fun getBrandName(): TextView
    abstract fun getTitleView(): TextView
    abstract fun getSkuInfo(): TextView
    abstract fun getImageView(): ProductInfoSmallImageView
    abstract fun getSuggestPriceView(): TextView
    abstract fun getPriceView(): TextView
    /**
     * The type can be passed to ProductCardViewUtils.setSoldOutText to pick the text.
     */
    abstract fun showSoldOut(soldOutActionType: SoldOutActionType)
    abstract fun hideSoldOutCover()
    abstract fun showComingSoonLabel()
    abstract fun hideComingSoonLabel()

    /**
     * Reads the abstract views, so subclasses must have inflated them first. Calling it again
     * replaces the listeners and the item.
     */
    fun setup(item: StaffBoardSingleItem) {
        addToFavButton.setOnClickListener {
            // Flips the flag on a copy, so render sees a new value. Before setup has stored an
            // item, a click changes nothing. The change lives only in this LiveData.
            vm.cardLiveData.value?.let { vm.cardLiveData.value = it.copy(isFavorite = !it.isFavorite) }
        }
        addToShoppingCartButton.setOnClickListener {
            // Adds the item shown now, including any favorite change, not the object first passed
            // to setup.
            vm.cardLiveData.value?.let { addToCartMode.addToCart(context, it) }
        }
        // Uses setValue, so setup must run on the main thread. If the card is already observed and
        // started, render runs at once.
        vm.cardLiveData.value = item
    }

    /**
     * Bound to the owner, so render runs only while the owner is at least STARTED and stops when
     * the owner is destroyed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        vm.cardLiveData.observe(owner, renderer)
    }

    private fun render(item: StaffBoardSingleItem) {
        getBrandName().text = item.brandName
        getTitleView().text = item.title
        // Shows the SKU info line only for items that have options.
        getSkuInfo().isVisible = item.hasSkuOptions
        getPriceView().text = priceText(item.price)
        getSuggestPriceView().text = priceText(item.suggestPrice)
        addToFavButton.isChecked = item.isFavorite
        // For example, a sold-out item with options shows AllOptionsSoldOut, and one without
        // options shows SoldOut.
        if (item.isSoldOut) {
            showSoldOut(if (item.hasSkuOptions) SoldOutActionType.AllOptionsSoldOut else SoldOutActionType.SoldOut)
        } else {
            hideSoldOutCover()
        }
        if (item.isComingSoon) showComingSoonLabel() else hideComingSoonLabel()
    }

    /**
     * Needs PriceFormatHelper.init to have run, as App.onCreate does, or the !! throws
     * NullPointerException.
     */
    private fun priceText(price: BigDecimal): String {
        val setting = PriceFormatHelper.instance!!.currencySetting
        val formatter = CurrencyFormatter(CurrencyUtils.toCurrency(setting.currencyCode()))
        // The code passed here is the setting's own, so getExchangeRate always returns
        // setting.rate for it.
        return PriceText(formatter, price, CurrencyUtils.getExchangeRate(setting, setting.currencyCode()))
            .apply { showSign = true }.toString()
    }
}
