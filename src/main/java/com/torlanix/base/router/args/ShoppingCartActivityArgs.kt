/*
 * Holds an optional preview type and moves it into and out of a Bundle under "previewType".
 */
package com.torlanix.base.router.args

import android.os.Bundle
import ie.NavArgs
import kotlin.jvm.JvmStatic
import o3.getOrNull
import o3.put

public data class ShoppingCartActivityArgs(
  public val previewType: String? = null,
) : NavArgs {
  public override fun toBundle(): Bundle {
    val __result = Bundle()
    __result.put(String::class.java, previewType, "previewType")
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle?): ShoppingCartActivityArgs {
      val __previewType : String?
      if (bundle != null) {
        __previewType = bundle.getOrNull(String::class.java, "previewType")
      } else {
        __previewType = null
      }
      return ShoppingCartActivityArgs(__previewType)
    }
  }
}
