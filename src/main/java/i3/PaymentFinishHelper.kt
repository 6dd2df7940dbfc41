/*
 * Shows the payment-finished string resource as a long toast.
 */
package i3

import android.content.Context
import android.widget.Toast
import com.torlanix.R

class PaymentFinishHelper(private val context: Context) {
    fun show() = Toast.makeText(context, R.string.payment_finished, Toast.LENGTH_LONG).show()
}
