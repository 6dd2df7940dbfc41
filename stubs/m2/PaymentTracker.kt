// Stand-in for the payment analytics service: it logs each event under the tag "PaymentTracker".
package m2

import android.util.Log

class PaymentTracker private constructor() {
    fun trackFinish(orderCode: String?) {
        Log.i("PaymentTracker", "finish order=$orderCode")
    }

    companion object {
        val shared = PaymentTracker()
    }
}
