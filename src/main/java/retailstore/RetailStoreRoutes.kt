package retailstore

import androidx.core.os.bundleOf
import com.torlanix.px.selectstore.SelectRetailStoreFragment
import je.RouteTargets
import routemeta.RouteMetaFactory

object RetailStoreRoutes {
    /** The store selection screen, in the given mode, with the store now chosen (0: none). */
    fun selectRetailStore(mode: SelectRetailStoreFragment.Mode, storeId: Int, action: String) =
        RouteMetaFactory.create(
            RouteTargets.selectRetailStore,
            bundleOf("mode" to mode, "storeId" to storeId, "action" to action)
        )
}
