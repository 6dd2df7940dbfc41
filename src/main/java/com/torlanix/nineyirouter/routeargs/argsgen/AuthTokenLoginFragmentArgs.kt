/*
 * Holds a redirect URL and an auth token as navigation arguments, with value-based equals,
 * hashCode and toString. fromBundle first points the bundle's class loader at this class's loader
 * and then reads "redirectUrl" and "authToken" in that order. A key that is absent, or present
 * with a null value, throws IllegalArgumentException naming that argument. The first failure stops
 * parsing, so every returned instance has both fields non-null.
 */
package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle
import ie.NavArgs
import o3.getAs

public class AuthTokenLoginFragmentArgs(
  public val redirectUrl: String,
  public val authToken: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthTokenLoginFragmentArgs) return false

    if (redirectUrl != other.redirectUrl) return false
    if (authToken != other.authToken) return false

    return true
  }

  public override fun hashCode(): Int {
    // Combines the two fields in declaration order with the multiplier 31, matching the fields
    // that equals compares, so equal instances hash alike.
    var result = redirectUrl.hashCode()
    result = 31 * result + authToken.hashCode()
    return result
  }

  public override fun toString(): String {
    return "AuthTokenLoginFragmentArgs(redirectUrl=$redirectUrl, authToken=$authToken)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(args: Bundle): AuthTokenLoginFragmentArgs {
      args.classLoader = AuthTokenLoginFragmentArgs::class.java.classLoader
      val __redirectUrl : String?
      if (args.containsKey("redirectUrl")) {
        // A key stored with a null value gets its own "should not be null" message, separate from
        // the "missing" message for an absent key.
        __redirectUrl = args.getAs(String::class.java, "redirectUrl")
        if (__redirectUrl == null) {
          throw IllegalArgumentException("required argument redirectUrl should not be null ")
        }
      } else {
        throw IllegalArgumentException("required argument redirectUrl is missing ")
      }
      val __authToken : String?
      if (args.containsKey("authToken")) {
        __authToken = args.getAs(String::class.java, "authToken")
        if (__authToken == null) {
          throw IllegalArgumentException("required argument authToken should not be null ")
        }
      } else {
        throw IllegalArgumentException("required argument authToken is missing ")
      }
      return AuthTokenLoginFragmentArgs(__redirectUrl, __authToken)
    }
  }
}
