/*
 * Wraps a single required string, fdl, as navigation arguments, with equality and hashing on that
 * one value. fromBundle sets the class loader, then throws IllegalArgumentException when "fdl" is
 * absent or stored as null.
 */
package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle
import ie.NavArgs
import o3.getAs

public class FDLDestinationArgs(
  public val fdl: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FDLDestinationArgs) return false

    if (fdl != other.fdl) return false

    return true
  }

  public override fun hashCode(): Int {
    // With one field, the hash is just fdl's own hash code.
    var result = fdl.hashCode()
    return result
  }

  public override fun toString(): String {
    return "FDLDestinationArgs(fdl=$fdl)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(args: Bundle): FDLDestinationArgs {
      args.classLoader = FDLDestinationArgs::class.java.classLoader
      val __fdl : String?
      if (args.containsKey("fdl")) {
        __fdl = args.getAs(String::class.java, "fdl")
        if (__fdl == null) {
          throw IllegalArgumentException("required argument fdl should not be null ")
        }
      } else {
        throw IllegalArgumentException("required argument fdl is missing ")
      }
      return FDLDestinationArgs(__fdl)
    }
  }
}
