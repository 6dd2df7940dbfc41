/*
 * Wraps an already inflated view as the binding's root and looks nothing up.
 */
package databinding

import android.view.View

class RetailStoreStatusSectionBinding private constructor(val root: View) {
    companion object {
        fun bind(view: View) = RetailStoreStatusSectionBinding(view)
    }
}
