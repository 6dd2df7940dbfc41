/*
 * Carries the quick checkout page URL to and from a Bundle under the key "url". toBundle and
 * fromBundle must use the same key and type, or reading the arguments back fails.
 */
package com.torlanix.base.router.args

import android.os.Bundle
import ie.NavArgs
import kotlin.jvm.JvmStatic
import o3.get
import o3.put

public data class QuickCheckoutWebFragmentArgs(
  public val url: String,
) : NavArgs {
  public override fun toBundle(): Bundle {
    val __result = Bundle()
    __result.put(String::class.java, url, "url")
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuickCheckoutWebFragmentArgs {
      val __url : String = bundle.get(String::class.java, "url")
      return QuickCheckoutWebFragmentArgs(__url)
    }
  }
}
