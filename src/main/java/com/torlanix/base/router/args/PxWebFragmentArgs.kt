/*
 * Wraps one required URL, which is written to and read from a Bundle under the key "extraUrl".
 */
package com.torlanix.base.router.args

import android.os.Bundle
import ie.NavArgs
import kotlin.jvm.JvmStatic
import o3.get
import o3.put

public data class PxWebFragmentArgs(
  public val extraUrl: String,
) : NavArgs {
  public override fun toBundle(): Bundle {
    val __result = Bundle()
    __result.put(String::class.java, extraUrl, "extraUrl")
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PxWebFragmentArgs {
      // Read with get into a non-null String, since toBundle always writes this key.
      val __extraUrl : String = bundle.get(String::class.java, "extraUrl")
      return PxWebFragmentArgs(__extraUrl)
    }
  }
}
