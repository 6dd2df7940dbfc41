/*
 * Exercises product and store views in one Robolectric FragmentActivity: the store status section,
 * back-in-stock card, staff-board single-item list and paged related works. Tests drive each view
 * by clicks or binding, idle the main looper where posted work must finish, and check texts,
 * visibility, colours, image tags and started activities.
 */
package com.torlanix

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import appconfig.AppConfig
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.data.model.cms.model.data.CmsStaffBoardItem
import com.torlanix.px.storestatussection.RetailStoreStatusSection
import com.torlanix.staffboarddetail.ui.RelatedWorkViewPager
import com.torlanix.staffboarddetail.ui.SingleItemView
import com.torlanix.staffboarddetail.ui.StaffBoardRelatedWorksView
import com.torlanix.staffboarddetail.ui.StaffBoardSingleItemList
import com.torlanix.trace.backinstock.view.BackInStockCardView
import hi.RelatedWorksPageView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopapi.ShopApiServer
import theme.ThemeHelper
import x4.StaffBoardSingleItem
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ProductViewsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun storeStatusSectionStartsHiddenAndOpensStoreSelection() {
        val section = RetailStoreStatusSection(screen)
        assertEquals(View.GONE, section.visibility)
        assertEquals("Choose a store", (section.getChildAt(0) as TextView).text)
        // Robolectric records the started intent instead of launching it, so its class name and
        // action extra can be read back.
        section.performClick()
        val route = shadowOf(screen.application).nextStartedActivity
        assertEquals("com.torlanix.px.selectstore.SelectRetailStore", route.component!!.className)
        assertEquals("back", route.getStringExtra("action"))
    }

    @Test
    fun backInStockCardBindsItsViewsAndLoadsTheImage() {
        val card = BackInStockCardView(screen)
        val price = card.findViewById<TextView>(R.id.product_card_price)
        val suggest = card.findViewById<TextView>(R.id.product_card_suggest_price)
        val image = card.findViewById<ImageView>(R.id.product_card_product_img)
        // The suggested price is struck through, and the price colour is the font price colour
        // after adjustColor makes it readable on white.
        assertTrue(suggest.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(ThemeHelper.getInstance().adjustColor(screen.getColor(R.color.font_price)), price.currentTextColor)
        // An empty URL still sets centre-crop scaling but tags no URL on the image.
        card.setImage("")
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.scaleType)
        assertEquals(null, image.getTag(R.id.image_url))
        // A protocol-relative URL, starting with //, is tagged with https: put in front.
        card.setImage("//img.shop.example/a.png")
        assertEquals("https://img.shop.example/a.png", image.getTag(R.id.image_url))
    }

    @Test
    fun singleItemsShowAsCardsThatReactToClicks() {
        // A local shop API server takes the add-to-cart call; start gives the base URL the API
        // uses.
        val server = ShopApiServer()
        AppConfig.apiBaseUrl = server.start()
        val list = StaffBoardSingleItemList(screen)
        screen.setContentView(list)
        val clicked = mutableListOf<View>()
        // The lamp is in stock and coming soon without options; the mug is sold out, a favourite
        // and has options.
        list.setSingleItems(listOf(
            StaffBoardSingleItem(5, "Lamp", listOf("https://img.shop.example/5.png"), "Lux",
                BigDecimal(1200), BigDecimal(1500), false, true, false, false),
            StaffBoardSingleItem(6, "Mug", emptyList(), "Cera", BigDecimal(80), BigDecimal(99), true, false, true, true),
        )) { clicked += it }
        idle()
        val cards = list.findViewById<LinearLayout>(R.id.staff_board_single_item_list)
        assertEquals(2, cards.childCount)
        val lamp = cards.getChildAt(0) as SingleItemView
        val mug = cards.getChildAt(1) as SingleItemView
        fun SingleItemView.text(id: Int) = findViewById<TextView>(id).text.toString()
        fun SingleItemView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
        // Amounts show with symbol, grouping and two decimals: 1200 becomes $1,200.00.
        assertEquals(listOf("Lux", "Lamp", "$1,200.00", "$1,500.00"), listOf(R.id.staff_board_product_card_brand_name,
            R.id.staff_board_product_card_product_name, R.id.product_card_price, R.id.product_card_suggest_price).map { lamp.text(it) })
        // The sold-out cover, coming-soon label and option info follow each item's flags.
        assertEquals(listOf(false, true, false), listOf(R.id.product_card_soldout_cover, R.id.product_card_comingsoon_label,
            R.id.staff_board_product_card_sku_info).map { lamp.shown(it) })
        assertEquals(listOf(true, false, true), listOf(R.id.product_card_soldout_cover, R.id.product_card_comingsoon_label,
            R.id.staff_board_product_card_sku_info).map { mug.shown(it) })
        assertEquals("All options sold out", mug.text(R.id.product_card_sold_out_text))
        assertEquals("https://img.shop.example/5.png", lamp.findViewById<View>(R.id.product_card_product_img).getTag(R.id.image_url))
        // The bottom margin must be 16dp, compared in pixels at screen density within one pixel.
        assertEquals(16 * screen.resources.displayMetrics.density, (lamp.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat(), 1f)

        mug.performClick()
        assertEquals(listOf<View>(mug), clicked)
        // The mug starts as a favourite, so one click leaves the button unchecked and the card's
        // data no longer favourite.
        mug.addToFavButton.performClick()
        idle()
        assertTrue(!mug.addToFavButton.isChecked && mug.vm.cardLiveData.value!!.isFavorite.not())
        lamp.addToShoppingCartButton.performClick()
        // The cart post runs off the main thread, so the test polls the server's cart under its
        // lock until an item arrives.
        while (synchronized(server.cart) { server.cart.isEmpty() }) Thread.sleep(20)
        assertEquals(5, server.cart.single().salePageId)
        server.close()
    }

    @Test
    fun relatedWorksArePagedByThree() {
        val view = StaffBoardRelatedWorksView(screen)
        screen.setContentView(view)
        // Seven works in pages of three give pages of 3, 3 and 1, hence three pages and three
        // dots.
        val works = (1..7).map { CmsStaffBoardItem(it, "Board $it", "https://img.shop.example/$it.png") }
        val clicked = mutableListOf<CmsStaffBoardItem>()
        view.bindRelatedWorks(works, { clicked += it }, false)
        val pager = view.findViewById<RelatedWorkViewPager>(R.id.pager_related_works)
        val dots = view.findViewById<OverflowIndicator>(R.id.related_works_dot_indicator)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, dots.childCount)
        // After moving to the last page, the pager holds two pages, the last and its neighbour;
        // sorting by child count puts the one-work page first.
        pager.currentItem = 2
        idle()
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) as RelatedWorksPageView }.sortedBy { it.childCount }
        assertEquals(listOf(1, 3), pages.map { it.childCount })
        assertEquals(screen.getColor(R.color.theme_primary), (dots.getChildAt(2).background as ColorDrawable).color)
        val cell = pages[0].getChildAt(0) as ViewGroup
        assertEquals(View.GONE, cell.getChildAt(1).visibility)
        // The last page's only cell holds the seventh work, which the click passes to the
        // callback.
        cell.performClick()
        assertEquals(listOf(works[6]), clicked)

        view.bindRelatedWorks(emptyList(), { }, true)
        assertEquals(0, pager.adapter!!.count)
    }
}
