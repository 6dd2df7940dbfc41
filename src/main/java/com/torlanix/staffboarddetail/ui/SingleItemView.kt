/*
 * Displays one staff-board item as a product card on top of ProductCardComponentView. It inflates
 * its own layout and gives the base class its child views through lazily found properties and
 * getter overrides. Assigning data stores the item and runs the base setup with it. Sold-out and
 * coming-soon states are shown by switching the visibility of a cover and a label. On resume it
 * re-posts the view model's current card value so that observers redraw.
 */
package com.torlanix.staffboarddetail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import f4.ProductCardViewUtils
import o1.LayoutIds
import o1.ViewIds
import o3.ImageLoader
import o3.ViewFinder
import p4.CustomImageSetting
import si.AddToCartMode
import x4.StaffBoardSingleItem
import a2.SoldOutActionType
import java.math.BigDecimal

/**
 * The cart mode has no default, so the class lacks the (Context, AttributeSet) constructor needed
 * for XML inflation, and the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class SingleItemView(
    context: Context,
    attrs: AttributeSet? = null,
    addToShoppingCartMode: AddToCartMode
) : ProductCardComponentView(context, null, addToShoppingCartMode) {

    /**
     * Before any assignment, each read builds a new placeholder with zero id, empty strings and
     * list, zero prices and all flags false, and it is not stored.
     */
    var data: StaffBoardSingleItem
        get() = dataField ?: StaffBoardSingleItem(
            0, "", emptyList(), "",
            BigDecimal.ZERO, BigDecimal.ZERO,
            false, false, false, false
        )
        set(staffBoardSingleItem) {
            dataField = staffBoardSingleItem
            // setup runs on every assignment, even when the same item is assigned again.
            setup(staffBoardSingleItem)
        }

    private var dataField: StaffBoardSingleItem? = null

    private val brandNameView: TextView by ViewFinder.findLazy(
        this,
        ViewIds.staff_board_product_card_brand_name
    )
    /**
     * The property getters would compile to getTitleView, getImageView, getSuggestPriceView and
     * getPriceView, which clash with the overrides below, so those four getters are renamed;
     * brandNameView and skuInfoView do not clash.
     */
    @get:JvmName("titleViewLazy")
    private val titleView: TextView by ViewFinder.findLazy(
        this,
        ViewIds.staff_board_product_card_product_name
    )
    private val skuInfoView: TextView by ViewFinder.findLazy(
        this,
        ViewIds.staff_board_product_card_sku_info
    )
    @get:JvmName("imageViewLazy")
    private val imageView: ProductInfoSmallImageView by ViewFinder.findLazy(
        this,
        ViewIds.product_card_product_img
    )
    @get:JvmName("suggestPriceViewLazy")
    private val suggestPriceView: TextView by ViewFinder.findLazy(
        this,
        ViewIds.product_card_suggest_price
    )
    @get:JvmName("priceViewLazy")
    private val priceView: TextView by ViewFinder.findLazy(
        this,
        ViewIds.product_card_price
    )

    /**
     * These override base-class properties, so the base reaches the buttons inside this card's
     * layout.
     */
    override val addToFavButton: FavoriteButton by ViewFinder.findLazy(
        this,
        ViewIds.product_card_fav_button
    )

    override val addToShoppingCartButton: View by ViewFinder.findLazy(
        this,
        ViewIds.product_card_add_to_shopping_cart
    )
    private val soldOutImageCover: View by ViewFinder.findLazy(
        this,
        ViewIds.product_card_soldout_cover
    )
    private val soldOutTextView: TextView by ViewFinder.findLazy(
        this,
        ViewIds.product_card_sold_out_text
    )
    private val comingSoonLabel: View by ViewFinder.findLazy(
        this,
        ViewIds.product_card_comingsoon_label
    )

    init {
        // Inflation must come first, because the lazy view lookups below would find nothing before
        // the layout is attached.
        View.inflate(context, LayoutIds.staff_board_product_card_list, this)
        soldOutTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        ProductCardViewUtils.setStrikeThrough(suggestPriceView, true)
    }

    /**
     * Only the first URL is loaded; with an empty list nothing is requested, but center-crop is
     * still set on the image view.
     */
    override fun loadImages(imageScale: CmsProductCardEdge, picList: List<String>) {
        if (picList.isNotEmpty()) {
            ImageLoader.getInstance(context).load(
                picList.first(),
                imageView
            )
        }
        val setting = CustomImageSetting()
        setting.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setCustomSetting(setting)
    }

    override fun getBrandName(): TextView = brandNameView

    override fun getTitleView(): TextView = titleView

    override fun getSkuInfo(): TextView = skuInfoView

    override fun getImageView(): ProductInfoSmallImageView = imageView

    override fun getSuggestPriceView(): TextView = suggestPriceView

    override fun getPriceView(): TextView = priceView

    override fun showSoldOut(
        soldOutActionType: SoldOutActionType
    ) {
        // The cover is made visible first, then the helper fills the sold-out text for the given
        // action type.
        soldOutImageCover.visibility = View.VISIBLE
        ProductCardViewUtils.setSoldOutText(soldOutTextView, soldOutActionType)
    }

    /**
     * Only the cover is hidden here; the sold-out text is not changed.
     */
    override fun hideSoldOutCover() {
        soldOutImageCover.visibility = View.GONE
    }

    override fun showComingSoonLabel() {
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideComingSoonLabel() {
        comingSoonLabel.visibility = View.GONE
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // re-emit the current LiveData value to refresh the view
        vm.cardLiveData.value = vm.cardLiveData.value
    }
}
