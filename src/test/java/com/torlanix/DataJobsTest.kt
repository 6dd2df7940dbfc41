/*
 * Checks data pieces under Robolectric: a search-filter response written as nested maps, route
 * args round-tripping through their own Bundles, generated args rejecting a missing or null
 * required key, and the agatha Room database staying one instance and returning rows in insert
 * order.
 */
package com.torlanix

import android.os.Bundle
import androidx.core.os.bundleOf
import com.torlanix.base.agatha.room.AgathaDataBase
import com.torlanix.base.router.args.AddressBookWebFragmentArgs
import com.torlanix.base.router.args.PxSalePageListMainFragmentArgs
import com.torlanix.base.router.args.PxWebFragmentArgs
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import com.torlanix.graphql.api.search.Android_searchFiltersQuery as Q
import com.torlanix.nineyirouter.routeargs.argsgen.AuthTokenLoginFragmentArgs
import com.torlanix.nineyirouter.routeargs.argsgen.CouponDetailActivityArgs
import com.torlanix.nineyirouter.routeargs.argsgen.CouponProductActivityArgs
import com.torlanix.nineyirouter.routeargs.argsgen.FDLDestinationArgs
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servicetype.ServiceType
import w1.AgathaEntity
import java.util.concurrent.Executors
import y.MapResponseWriter

@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    @Test
    fun searchFiltersWriteTheCategoryTree() {
        // Six levels from Home to Cups reach every category type; Garden is a second root with
        // null children.
        val leaf = Q.ChildCategory4(6, "Cups")
        val tree = Q.Category1(1, "Home", listOf(Q.ChildCategory(2, "Kitchen", listOf(Q.ChildCategory1(3, "Tableware",
            listOf(Q.ChildCategory2(4, "Drinkware", listOf(Q.ChildCategory3(5, "Mugs", listOf(leaf))))))))))
        val writer = MapResponseWriter()
        Q.Data(listOf(tree, Q.Category1(7, "Garden", null))).marshaller().a(writer)
        fun node(id: Int, name: String, vararg children: Map<String, Any?>) =
            mapOf("id" to id, "name" to name, "childList" to children.toList())
        // Cups has no childList key, while Garden keeps childList as null, so an absent list and a
        // null one stay distinct.
        val expected = mapOf("categoryList" to listOf(
            node(1, "Home", node(2, "Kitchen", node(3, "Tableware", node(4, "Drinkware",
                node(5, "Mugs", mapOf("id" to 6, "name" to "Cups")))))),
            mapOf("id" to 7, "name" to "Garden", "childList" to null)))
        assertEquals(expected, writer.map)
    }

    @Test
    fun routeArgsComeBackFromTheirBundle() {
        // Each args object must equal the one fromBundle rebuilds from its own toBundle output,
        // which ties the keys written to the keys read.
        val args = listOf(AddressBookWebFragmentArgs("edit", 12L), PxSalePageListMainFragmentArgs(3, "price", ServiceType.PartialPickup),
            PxWebFragmentArgs("https://shop.example/a"), ShoppingCartActivityArgs("Delivery"))
        assertEquals(args, listOf(AddressBookWebFragmentArgs.fromBundle(args[0].toBundle()),
            PxSalePageListMainFragmentArgs.fromBundle(args[1].toBundle()), PxWebFragmentArgs.fromBundle(args[2].toBundle()),
            ShoppingCartActivityArgs.fromBundle(args[3].toBundle())))
        // Built from its first value only, the sale page list args still round-trip, so the
        // defaults of the others survive.
        assertEquals(PxSalePageListMainFragmentArgs(3), PxSalePageListMainFragmentArgs.fromBundle(PxSalePageListMainFragmentArgs(3).toBundle()))
        // Left at its default, the address book id is not written to the Bundle, yet fromBundle
        // still rebuilds equal args.
        val noId = AddressBookWebFragmentArgs("edit").toBundle()
        assertEquals(false, noId.containsKey("addressBookId"))
        assertEquals(AddressBookWebFragmentArgs("edit"), AddressBookWebFragmentArgs.fromBundle(noId))
        assertEquals(ShoppingCartActivityArgs(null), ShoppingCartActivityArgs.fromBundle(null))
    }

    @Test
    fun generatedArgsComeFromTheirBundle() {
        val args = listOf(AuthTokenLoginFragmentArgs("https://shop.example/", "t0k"), CouponDetailActivityArgs(4, 2, "list"),
            CouponProductActivityArgs(4, 2, "list"), FDLDestinationArgs("https://link.shop.example/a"))
        // The coupon detail args are read from a hand-built Bundle with Long ids, which pins the
        // key names and value types its fromBundle expects.
        assertEquals(args, listOf(AuthTokenLoginFragmentArgs.fromBundle(args[0].toBundle()),
            CouponDetailActivityArgs.fromBundle(bundleOf("couponId" to 4L, "slaveId" to 2L, "from" to "list")),
            CouponProductActivityArgs.fromBundle(args[2].toBundle()), FDLDestinationArgs.fromBundle(args[3].toBundle())))
    }

    @Test
    fun generatedArgsRequireEveryKey() {
        // The messages are compared exactly, trailing space included: a missing key says is
        // missing, and a key present with null says should not be null.
        fun message(bundle: Bundle) =
            assertThrows(IllegalArgumentException::class.java) { CouponDetailActivityArgs.fromBundle(bundle) }.message
        assertEquals("required argument couponId is missing ", message(bundleOf("slaveId" to 2L, "from" to "list")))
        assertEquals("required argument slaveId should not be null ", message(bundleOf("couponId" to 4L, "slaveId" to null, "from" to "list")))
        assertEquals("required argument from is missing ", message(bundleOf("couponId" to 4L, "slaveId" to 2L)))
    }

    @Test
    fun agathaDatabaseKeepsRecords() {
        val app = RuntimeEnvironment.getApplication()
        val db = AgathaDataBase.getInstance(app)
        assertSame(db, AgathaDataBase.getInstance(app))
        // Room rejects main-thread queries by default, so the work runs on a single-thread
        // executor and get waits for the list.
        val rows = Executors.newSingleThreadExecutor().submit<List<AgathaEntity>> {
            db.dao().insert(AgathaEntity(payload = "view:home"))
            db.dao().insert(AgathaEntity(payload = "click:cart"))
            db.dao().getAll()
        }.get()
        // Rows come back in insert order since getAll sorts by the id Room generates.
        assertEquals(listOf("view:home", "click:cart"), rows.map { it.payload })
    }
}
