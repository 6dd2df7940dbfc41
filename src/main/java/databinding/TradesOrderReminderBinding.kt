/*
 * Inflates the trades order reminder layout and finds its collapsed and expanded views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import com.torlanix.R

class TradesOrderReminderBinding private constructor(val root: View) {
    val collapsedView: View = root.findViewById(R.id.collapsedView)
    val expandedView: View = root.findViewById(R.id.expandedView)

    companion object {
        // There is no parent, so the root's layout attributes from XML are ignored and the caller
        // attaches root itself.
        fun inflate(inflater: LayoutInflater) =
            TradesOrderReminderBinding(inflater.inflate(R.layout.trades_order_reminder, null, false))
    }
}
