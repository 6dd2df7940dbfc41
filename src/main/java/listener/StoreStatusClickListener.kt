package listener

import android.content.Context
import android.view.View
import com.torlanix.px.RetailStoreNavigation
import com.torlanix.px.selectstore.SelectRetailStoreFragment
import retailstore.RetailStoreRoutes

/** Opens the store selection, which comes back here once a store is chosen. */
class StoreStatusClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) {
        RetailStoreRoutes
            .selectRetailStore(SelectRetailStoreFragment.Mode.getDefault(), 0, RetailStoreNavigation.Action.Back.value)
            .navigate(context)
    }
}
