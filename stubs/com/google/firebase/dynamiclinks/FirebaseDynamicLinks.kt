// Stand-in for Firebase Dynamic Links, which no registry serves. A long link carries its target in
// its "link" parameter and resolves here; a short link needs Firebase's server, so it fails.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks private constructor() {
    fun getDynamicLink(dynamicLink: Uri): Task<PendingDynamicLinkData> {
        val target = dynamicLink.getQueryParameter("link")
            ?: return Tasks.forException(IllegalStateException("short link $dynamicLink needs the link server"))
        return Tasks.forResult(PendingDynamicLinkData(Uri.parse(target)))
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}
