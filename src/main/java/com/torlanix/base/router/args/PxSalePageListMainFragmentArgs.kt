/*
 * Converts sale page list arguments to and from a Bundle under namespaced string keys: a required
 * category, an optional sort order and an optional service type. Unlike the optional field in
 * AddressBookWebFragmentArgs, here toBundle passes orderBy and serviceType to put even when they
 * are null.
 */
package com.torlanix.base.router.args

import android.os.Bundle
import ie.NavArgs
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import o3.get
import o3.getOrNull
import o3.put
import s6.PxServiceType

data class PxSalePageListMainFragmentArgs @JvmOverloads constructor (val selectedCategory: Int, val orderBy: String? = null, val serviceType: PxServiceType? = null) : NavArgs {
    override fun toBundle(): Bundle {
        return Bundle().apply {
            put(Int::class.java, selectedCategory, "com.torlanix.px.salepagelist.SelectedCategory")
            put(String::class.java, orderBy, "com.torlanix.px.salepagelist.OrderBy")
            put(PxServiceType::class.java, serviceType, "com.torlanix.px.service.type")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PxSalePageListMainFragmentArgs(bundle.get(Int::class.java, "com.torlanix.px.salepagelist.SelectedCategory"), bundle.getOrNull(String::class.java, "com.torlanix.px.salepagelist.OrderBy"), bundle.getOrNull(PxServiceType::class.java, "com.torlanix.px.service.type"))
    }
}
