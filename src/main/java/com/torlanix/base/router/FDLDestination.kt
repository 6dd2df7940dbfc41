/*
 * Navigates by resolving the Firebase Dynamic Link given in the fdl argument. The call returns at
 * once, and the result goes to separate success and failure listeners rather than back to the
 * caller.
 */
package com.torlanix.base.router

import android.content.Context
import android.net.Uri
import be.Destination
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.torlanix.nineyirouter.routeargs.argsgen.FDLDestinationArgs
import k3.DynamicLinkFailureListener
import k3.DynamicLinkSuccessListener

class FDLDestination : Destination() {
    /**
     * The arguments are read only when navigate first touches value.
     */
    private val argsLazy = navArgs<FDLDestinationArgs>()

    override fun navigate(context: Context) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(argsLazy.value.fdl))
            .addOnSuccessListener(DynamicLinkSuccessListener(this, context))
            .addOnFailureListener(DynamicLinkFailureListener)
    }
}
