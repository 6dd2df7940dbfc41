/*
 * Logs an unresolved dynamic link as a warning with its exception.
 */
package k3

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object DynamicLinkFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("DynamicLink", "dynamic link not resolved", e)
    }
}
