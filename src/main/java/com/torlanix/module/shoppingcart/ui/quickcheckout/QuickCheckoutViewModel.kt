/*
 * loadOrderInfo builds a request from the service type, promo code and pool group, posts it to
 * /orderinfo and spreads the answer over the LiveData fields. checkout posts the same stored
 * request to /checkout and turns the answer into an event or a navigation. Both go through call,
 * which runs the request on a new thread and reports loading and errors. Apart from the first
 * isLoading value, every update reaches observers through postValue.
 */
package com.torlanix.module.shoppingcart.ui.quickcheckout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ShopApi
import navigation.NavigationAction
import org.json.JSONObject
import java.math.BigDecimal
import kotlin.concurrent.thread

/** The order that quick checkout would place, as the shop API computes it, and the checkout itself. */
class QuickCheckoutViewModel : ViewModel() {
    /**
     * The answer's "event" text must match one of these names exactly, because Event.valueOf
     * parses it.
     */
    enum class Event {
        Nothing,
        Checkout,
        GoToShoppingCart,
        GoToHome,
        GoToTradesOrderList,
        SelectRetailStore,
        DismissPopup,
    }

    /**
     * Set to true synchronously by call and back to false from the worker thread.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Null after a successful call, and the exception's message after a failed one.
     */
    val errorMessage = MutableLiveData<String?>()
    val productsCount = MutableLiveData<String>()
    val productsInfo = MutableLiveData<String>()
    /**
     * Each amount is null when its field is missing or JSON null in the answer.
     */
    val totalPrice = MutableLiveData<BigDecimal?>()
    val shippingFee = MutableLiveData<BigDecimal?>()
    val shippingFeeDiscount = MutableLiveData<BigDecimal?>()
    val promotionDiscount = MutableLiveData<BigDecimal?>()
    val couponDiscount = MutableLiveData<BigDecimal?>()
    val totalPayment = MutableLiveData<BigDecimal?>()
    val payType = MutableLiveData<String>()
    val recipientName = MutableLiveData<String>()
    val recipientPhone = MutableLiveData<String>()
    val recipientAddress = MutableLiveData<String>()
    val bubbleHintMessage = MutableLiveData<String?>()
    val isCheckoutEnabled = MutableLiveData<Boolean>()
    /**
     * The NavigationAction parsed from the answer, paired with its path, which may be null.
     */
    val navigation = MutableLiveData<Pair<NavigationAction, String?>>()
    val event = MutableLiveData<Event>()

    /** The order loaded last, which checkout places. */
    private var order = JSONObject()

    fun loadOrderInfo(serviceType: String, promoCode: String?, poolGroupId: String?) {
        // JSONObject.put with a null value removes the key, so a null promoCode or poolGroupId is
        // left out of the request. order is replaced before the call, so checkout uses this
        // request even if its answer has not arrived.
        order = JSONObject().put("serviceType", serviceType).put("promoCode", promoCode).put("poolGroupId", poolGroupId)
        // getInt, getString and getJSONObject throw JSONException when a field is missing. call
        // catches this, so the fields posted before the failure keep their new values and the rest
        // keep their old ones.
        call("/orderinfo", order) { info ->
            productsCount.postValue(info.getInt("productsCount").toString())
            productsInfo.postValue(info.getString("productsInfo"))
            // The amount is read as text, so a value of 120.5 becomes BigDecimal("120.5") instead
            // of passing through a double.
            totalPrice.postValue(info.decimal("totalPrice"))
            shippingFee.postValue(info.decimal("shippingFee"))
            shippingFeeDiscount.postValue(info.decimal("shippingFeeDiscount"))
            promotionDiscount.postValue(info.decimal("promotionDiscount"))
            couponDiscount.postValue(info.decimal("couponDiscount"))
            totalPayment.postValue(info.decimal("totalPayment"))
            payType.postValue(info.getString("payType"))
            // recipient must be an object holding name, phone and address; otherwise the load
            // fails at this point.
            val recipient = info.getJSONObject("recipient")
            recipientName.postValue(recipient.getString("name"))
            recipientPhone.postValue(recipient.getString("phone"))
            recipientAddress.postValue(recipient.getString("address"))
            // A missing or null bubbleHint posts null.
            bubbleHintMessage.postValue(info.text("bubbleHint"))
            isCheckoutEnabled.postValue(info.getBoolean("checkoutEnabled"))
        }
    }

    /** The answer names an event, or a navigation with its path. */
    fun checkout() {
        // Sends the stored order, which is an empty object if loadOrderInfo has not run.
        call("/checkout", order) { answer ->
            answer.text("event")?.let { event.postValue(Event.valueOf(it)) }
            // When an answer has both an event and a navigation, both are posted.
            answer.text("navigation")?.let { navigation.postValue(NavigationAction.valueOf(it) to answer.text("path")) }
        }
    }

    /** Posts off the main thread; a failure shows the server's message and stops checkout. */
    private fun call(path: String, body: JSONObject, onAnswer: (JSONObject) -> Unit) {
        // Uses setValue, so call must run on the main thread.
        isLoading.value = true
        // Each call starts its own thread, so the answers of overlapping calls are posted in
        // whatever order they finish.
        thread {
            try {
                onAnswer(ShopApi.post(path, body))
                // Reached only after onAnswer has finished without throwing.
                errorMessage.postValue(null)
            } catch (e: Exception) {
                // For an answer outside 2xx, ShopApi puts the server's message here, or text such
                // as "HTTP 500".
                errorMessage.postValue(e.message)
                // Any failure, including one from /orderinfo, disables checkout until a later
                // successful load posts checkoutEnabled again.
                isCheckoutEnabled.postValue(false)
            }
            // Runs after both the success path and the failure path.
            isLoading.postValue(false)
        }
    }

    /**
     * isNull is true both for a missing key and for JSON null.
     */
    private fun JSONObject.text(name: String) = if (isNull(name)) null else getString(name)

    /**
     * Text that is not a number makes BigDecimal throw NumberFormatException, which call handles
     * as a failure.
     */
    private fun JSONObject.decimal(name: String) = text(name)?.let(::BigDecimal)
}
