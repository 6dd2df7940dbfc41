/*
 * Carries a required page type and an optional address book id, converting between a Bundle and a
 * typed object. toBundle and fromBundle use the same keys.
 */
package com.torlanix.base.router.args

import android.os.Bundle
import ie.NavArgs
import kotlin.jvm.JvmStatic
import o3.get
import o3.getOrNull
import o3.put

public data class AddressBookWebFragmentArgs(
  public val pageType: String,
  public val addressBookId: Long? = null,
) : NavArgs {
  public override fun toBundle(): Bundle {
    val __result = Bundle()
    __result.put(String::class.java, pageType, "pageType")
    // A null id is left out of the bundle entirely. fromBundle reads this key with getOrNull
    // rather than get, to match.
    if (addressBookId != null) {
      with(__result) {
        val __addressBookId = addressBookId
        put(Long::class.java, __addressBookId, "addressBookId")
      }
    }
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddressBookWebFragmentArgs {
      // pageType is always written by toBundle, so it is read with get into a non-null String.
      val __pageType : String = bundle.get(String::class.java, "pageType")
      val __addressBookId : Long? = bundle.getOrNull(Long::class.java, "addressBookId")
      return AddressBookWebFragmentArgs(__pageType, __addressBookId)
    }
  }
}
