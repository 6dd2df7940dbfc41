/*
 * Looks up every view of the quick checkout order popup once, when the binding is built, and
 * exposes them as fields. Many field names match the LiveData fields of QuickCheckoutViewModel,
 * which makes wiring them up direct. inflate is the only way to build a binding.
 */
package com.torlanix.module.shoppingcart.ui.quickcheckout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.torlanix.R

/**
 * The constructor is private, so root always comes from inflate.
 */
class QuickCheckoutOrderInfoPopupBinding private constructor(val root: View) {
    /**
     * Wraps the bubble hint view. Its message is searched for inside that view, not in the whole
     * popup.
     */
    class BubbleHintBinding(val root: View) {
        val bottomRightBubbleHintMessage: TextView = root.findViewById(R.id.bottomRightBubbleHintMessage)
    }

    /**
     * findViewById returns null for an id the layout lacks. These fields have non-null types, so
     * building the binding would then throw NullPointerException.
     */
    val closeBtn: Button = root.findViewById(R.id.closeBtn)
    val progressbar: View = root.findViewById(R.id.progressbar)
    /**
     * The group fields are typed as plain View, so callers can only show or hide them as a block.
     */
    val errorGroup: View = root.findViewById(R.id.errorGroup)
    val errorMessage: TextView = root.findViewById(R.id.errorMessage)
    val confirmBtn: Button = root.findViewById(R.id.confirmBtn)
    val productsCount: TextView = root.findViewById(R.id.productsCount)
    val productsInfo: TextView = root.findViewById(R.id.productsInfo)
    val totalPrice: TextView = root.findViewById(R.id.totalPrice)
    val shippingFee: TextView = root.findViewById(R.id.shippingFee)
    val shippingFeeDiscountGroup: View = root.findViewById(R.id.shippingFeeDiscountGroup)
    val shippingFeeDiscount: TextView = root.findViewById(R.id.shippingFeeDiscount)
    val promotionGroup: View = root.findViewById(R.id.promotionGroup)
    val promotionDiscount: TextView = root.findViewById(R.id.promotionDiscount)
    val couponGroup: View = root.findViewById(R.id.couponGroup)
    val couponDiscount: TextView = root.findViewById(R.id.couponDiscount)
    val totalPayment: TextView = root.findViewById(R.id.totalPayment)
    val payType: TextView = root.findViewById(R.id.payType)
    val receiverGroup: View = root.findViewById(R.id.receiverGroup)
    val recipientName: TextView = root.findViewById(R.id.recipientName)
    val recipientPhone: TextView = root.findViewById(R.id.recipientPhone)
    val recipientAddress: TextView = root.findViewById(R.id.recipientAddress)
    /**
     * Built from the view with id bubbleHint. If that view is missing, the binding fails while
     * being built.
     */
    val bubbleHint = BubbleHintBinding(root.findViewById(R.id.bubbleHint))
    val editOrderBtn: Button = root.findViewById(R.id.editOrderBtn)
    val confirmCheckoutBtn: Button = root.findViewById(R.id.confirmCheckoutBtn)

    companion object {
        // root is whatever inflate returns: the popup view when attachToParent is false, otherwise
        // the parent, which the lookups would then search instead.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            QuickCheckoutOrderInfoPopupBinding(
                inflater.inflate(R.layout.quick_checkout_order_info_popup, parent, attachToParent)
            )
    }
}
