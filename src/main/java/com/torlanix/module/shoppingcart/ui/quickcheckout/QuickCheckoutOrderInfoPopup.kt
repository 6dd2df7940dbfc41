/*
 * Shows a bottom sheet with a quick checkout order summary and lets the user confirm checkout,
 * edit the order in the shopping cart, or close the sheet. The view binding is inflated in
 * createContentView, which runs before onViewCreated and onResume use it. onViewCreated styles the
 * buttons, wires their clicks and binds each LiveData of the view model to a view. onResume asks
 * the view model to load the order with the service type from the fragment arguments and the
 * stored promo code. Events and navigation actions published by the view model go through the same
 * handleEvent and handleNavigation methods that the buttons use.
 */
package com.torlanix.module.shoppingcart.ui.quickcheckout

import appconfig.AppConfig

import router.Router

import routing.toMainActivity
import routing.toShoppingCartActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.torlanix.base.router.args.MainActivityArgs
import com.torlanix.base.router.args.MyTradesOrderArgs
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.px.RetailStoreNavigation
import com.torlanix.px.selectstore.SelectRetailStoreFragment

import currency.CurrencyUtils

import com.torlanix.module.shoppingcart.ui.quickcheckout.QuickCheckoutOrderInfoPopupBinding

import deeplink.DeepLinkRegistry

import factory.QuickCheckoutViewModelFactory

import navigation.NavigationAction
import navigation.WebPageNavigator

import price.CurrencyFormatter
import price.PriceFormatHelper
import price.PriceText

import promocode.PromoCodeStore

import retailstore.RetailStoreRoutes

import routemeta.RouteMetaFactory

import servicetype.ServiceType

import theme.ThemeHelper

import uiresources.R

import web.BrowserLauncher
import web.UrlChecker

import java.math.BigDecimal

/**
 * Bottom sheet fragment whose content height is a fixed fraction of the display height, set in
 * createContentView.
 */
class QuickCheckoutOrderInfoPopup : NyBottomSheetDialogFragment() {

    /**
     * The view model is scoped to this fragment and built by the factory, so it outlives a view
     * recreation and keeps its loaded LiveData values.
     */
    val viewModel by viewModels<QuickCheckoutViewModel> { QuickCheckoutViewModelFactory() }

    /**
     * Recomputed on each access from the "arg_service_type" argument; if the argument is missing
     * or is not a ServiceType, it falls back to ServiceType.Unknown.
     */
    val serviceType: ServiceType
        get() = (this.arguments?.getSerializable("arg_service_type") as? ServiceType) ?: ServiceType.Unknown

    /**
     * Assigned in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: QuickCheckoutOrderInfoPopupBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = QuickCheckoutOrderInfoPopupBinding.inflate(inflater, container, false)

        with(binding.root) {
            // The popup takes a fixed share of the screen height
            val height =
                (inflater.context.resources.displayMetrics.heightPixels * POPUP_HEIGHT).toInt()
            // For example, a 2000 px tall display gives a height of 2000 * 0.78 = 1560 px, with
            // the width matching the parent.
            this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            // This return leaves createContentView itself, not only the with block, and hands back
            // the sized root view.
            return this
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val promoCodeStore = PromoCodeStore(context)
        // Runs on every resume, so the order info is reloaded each time the sheet comes back to
        // the foreground, not only when it first opens.
        viewModel.loadOrderInfo(
            serviceType.value,
            promoCodeStore.getPromoCode(),
            promoCodeStore.getPromoCodePoolGroupId()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If bottomSheetDialog is null, the safe call skips the background change.
        bottomSheetDialog?.setContainerBackground(R.drawable.bg_quick_checkout_order_info_popup)

        ThemeHelper.getInstance().setPrimaryButtonStyle(binding.confirmCheckoutBtn)
        ThemeHelper.getInstance().setSecondaryButtonStyle(binding.editOrderBtn)
        ThemeHelper.getInstance().setPrimaryButtonStyle(binding.confirmBtn)

        // Only PartialPickup hides the recipient section; every other service type, Unknown
        // included, shows it.
        if (serviceType == ServiceType.PartialPickup) {
            binding.receiverGroup.visibility = View.GONE
        } else {
            binding.receiverGroup.visibility = View.VISIBLE
        }

        binding.editOrderBtn.setOnClickListener {
            handleEvent(QuickCheckoutViewModel.Event.GoToShoppingCart)
        }

        // confirmBtn and closeBtn both only dismiss the sheet; neither triggers checkout.
        binding.confirmBtn.setOnClickListener {
            dismiss()
        }

        binding.confirmCheckoutBtn.setOnClickListener {
            handleEvent(QuickCheckoutViewModel.Event.Checkout)
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, even
        // if the fragment itself remains.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // A null or empty message hides the error group, but the text is still assigned.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding.errorGroup.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.errorMessage.text = message
        }

        viewModel.productsCount.observe(viewLifecycleOwner) { count ->
            binding.productsCount.text = count
        }

        viewModel.productsInfo.observe(viewLifecycleOwner) { info ->
            binding.productsInfo.text = info
        }

        viewModel.totalPrice.observe(viewLifecycleOwner) { price ->
            binding.totalPrice.setPriceText(price = price, showCurrency = true)
        }

        // The shipping fee is the only price shown without a currency symbol.
        viewModel.shippingFee.observe(viewLifecycleOwner) { fee ->
            binding.shippingFee.setPriceText(price = fee, showCurrency = false)
        }

        // A null discount hides its group, yet setPriceText still writes a formatted zero into the
        // hidden view before it turns red.
        viewModel.shippingFeeDiscount.observe(viewLifecycleOwner) { discount ->
            binding.shippingFeeDiscountGroup.visibility = if (discount == null) View.GONE else View.VISIBLE
            setRedTextColor(binding.shippingFeeDiscount.setPriceText(price = discount, showCurrency = true))
        }

        viewModel.promotionDiscount.observe(viewLifecycleOwner) { discount ->
            binding.promotionGroup.visibility = if (discount == null) View.GONE else View.VISIBLE
            setRedTextColor(binding.promotionDiscount.setPriceText(price = discount, showCurrency = true))
        }

        viewModel.couponDiscount.observe(viewLifecycleOwner) { discount ->
            binding.couponGroup.visibility = if (discount == null) View.GONE else View.VISIBLE
            setRedTextColor(binding.couponDiscount.setPriceText(price = discount, showCurrency = true))
        }

        viewModel.totalPayment.observe(viewLifecycleOwner) { payment ->
            binding.totalPayment.setPriceText(price = payment, showCurrency = true)
        }

        viewModel.payType.observe(viewLifecycleOwner) { payType ->
            binding.payType.text = payType
        }

        viewModel.recipientName.observe(viewLifecycleOwner) { name ->
            binding.recipientName.text = name
        }

        viewModel.recipientPhone.observe(viewLifecycleOwner) { phone ->
            binding.recipientPhone.text = phone
        }

        viewModel.recipientAddress.observe(viewLifecycleOwner) { address ->
            binding.recipientAddress.text = address
        }

        // The hint bubble follows the same rule as the error group: a null or empty message hides
        // it.
        viewModel.bubbleHintMessage.observe(viewLifecycleOwner) { message ->
            binding.bubbleHint.root.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.bubbleHint.bottomRightBubbleHintMessage.text = message
        }

        viewModel.isCheckoutEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.confirmCheckoutBtn.isEnabled = isEnabled
        }

        // Each navigation value is destructured into an action and an optional path.
        viewModel.navigation.observe(viewLifecycleOwner) { (action, path) ->
            handleNavigation(navigation = action, path = path)
        }

        // Events from the view model share handleEvent with the button clicks.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }


    /**
     * A null price is shown as zero. Both branches build the same PriceText, with the sign shown
     * and the exchange rate looked up for the setting's own currency code. Only the showCurrency
     * branch adds the currency. If PriceFormatHelper has not been initialised, this throws
     * IllegalStateException. It returns the receiver so the call can be chained into
     * setRedTextColor.
     */
    fun TextView.setPriceText(price: BigDecimal?, showCurrency: Boolean): TextView {
        val priceString = if (showCurrency) {
            val formatHelper = PriceFormatHelper.instance
                ?: error("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")
            val formatter = CurrencyFormatter(CurrencyUtils.toCurrency(formatHelper.currencySetting.currencyCode()))
            val amount = price ?: BigDecimal.ZERO
            val setting = formatHelper.currencySetting
            val rate = CurrencyUtils.getExchangeRate(setting, setting.currencyCode())
            val priceText = PriceText(formatter, amount, rate)
            priceText.withCurrency()
            priceText.showSign = true
            priceText.toString()
        } else {
            val formatHelper = PriceFormatHelper.instance
                ?: error("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")
            val formatter = CurrencyFormatter(CurrencyUtils.toCurrency(formatHelper.currencySetting.currencyCode()))
            val amount = price ?: BigDecimal.ZERO
            val setting = formatHelper.currencySetting
            val rate = CurrencyUtils.getExchangeRate(setting, setting.currencyCode())
            val priceText = PriceText(formatter, amount, rate)
            priceText.showSign = true
            priceText.toString()
        }
        this.text = priceString
        return this
    }

    /**
     * Each event is handled on the spot; any other value, such as Event.Nothing, falls to the
     * empty else branch and does nothing.
     */
    fun handleEvent(event: QuickCheckoutViewModel.Event) {
        when (event) {
            QuickCheckoutViewModel.Event.SelectRetailStore -> {
                // Opens store selection in its default mode, using DEFAULT_VALUE (0) and the Back
                // action.
                RetailStoreRoutes
                    .selectRetailStore(
                        SelectRetailStoreFragment.Mode.getDefault(),
                        DEFAULT_VALUE,
                        RetailStoreNavigation.Action.Back.value,
                    )
                    .navigate(requireContext())
            }
            QuickCheckoutViewModel.Event.GoToShoppingCart -> {
                Router.toShoppingCartActivity(ShoppingCartActivityArgs(serviceType.value))
                    .navigate(requireContext(), null)
                // The sheet is dismissed only after the cart navigation has been started.
                this@QuickCheckoutOrderInfoPopup.dismiss()
            }
            QuickCheckoutViewModel.Event.GoToHome -> {
                val routeMeta = Router.toMainActivity(MainActivityArgs())
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing main activity and finishes the
                // activities stacked above it, instead of stacking a new one.
                routeMeta.configureIntent { intent -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                routeMeta.navigate(requireContext(), null)
            }
            QuickCheckoutViewModel.Event.GoToTradesOrderList -> {
                // The trades order route is resolved by its string name rather than through a
                // Router extension.
                RouteMetaFactory
                    .create("com.torlanix.base.router.args.MyTradesOrder", MyTradesOrderArgs().toBundle())
                    .navigate(requireContext(), null)
            }
            // Checkout runs in the view model; its outcome comes back through the event and
            // navigation observers.
            QuickCheckoutViewModel.Event.Checkout -> viewModel.checkout()
            QuickCheckoutViewModel.Event.DismissPopup -> this.dismiss()
            else -> {}
        }
    }

    fun handleNavigation(navigation: NavigationAction, path: String?) {
        when (navigation) {
            NavigationAction.Redirect -> {
                if (!path.isNullOrEmpty()) {
                    val url =
                        Uri.parse("https://${AppConfig.serverHost()}${path}")
                            .buildUpon()
                            .appendQueryParameter(
                                "shopId",
                                AppConfig.shopId().toString()
                            )
                            .build()
                            .toString()
                    val route = DeepLinkRegistry.handler?.resolve(url)
                    if (route != null) {
                        route.navigate(requireContext())
                    } else if (UrlChecker.isInAppUrl(url, false)) {
                        WebPageNavigator.open(activity, url)
                    } else {
                        BrowserLauncher.openUrl(requireContext(), url, false)
                    }
                }
            }

            else -> handleEvent(QuickCheckoutViewModel.Event.Nothing)
        }
    }

    /**
     * The base red passes through ThemeHelper.adjustColor, so the color shown can differ from the
     * resource value.
     */
    fun setRedTextColor(textView: TextView) {
        textView.setTextColor(
            ThemeHelper.getInstance().adjustColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.cms_color_regularRed
                )
            )
        )
    }

    companion object {
        /**
         * Passed as the second argument of the store selection route.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Fraction of the display height taken by the sheet's content.
         */
        private const val POPUP_HEIGHT = 0.78
    }
}
