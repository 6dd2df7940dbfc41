// Stand-in for the analytics service: it logs each event under the tag "AnalyticsTracker".
package analytics

import android.util.Log

class AnalyticsTracker private constructor() {
    fun trackEvent(category: String, label: String?, action: String, viewFrom: String, value: String?, extra: String?) {
        Log.i("AnalyticsTracker", "category=$category label=$label action=$action viewFrom=$viewFrom value=$value extra=$extra")
    }

    companion object {
        private val instance = AnalyticsTracker()

        fun getInstance() = instance
    }
}
