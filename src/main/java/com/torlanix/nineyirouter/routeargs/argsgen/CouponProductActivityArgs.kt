/*
 * Carries the same three values as the coupon detail arguments (couponId, slaveId and from), here
 * for a coupon product activity, with equality, hashing and a string form built from all three.
 * fromBundle sets the bundle's class loader and validates the keys one at a time in declaration
 * order. An absent key and a key stored as null each throw IllegalArgumentException with different
 * wording. Because each check throws at once, no partially filled instance can be built.
 */
package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle
import ie.NavArgs
import o3.getAs

public class CouponProductActivityArgs(
  public val couponId: Long,
  public val slaveId: Long,
  public val from: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CouponProductActivityArgs) return false

    if (couponId != other.couponId) return false
    if (slaveId != other.slaveId) return false
    if (from != other.from) return false

    return true
  }

  public override fun hashCode(): Int {
    // The hash folds the fields left to right with 31, e.g.
    // 31*(31*couponId.hashCode()+slaveId.hashCode())+from.hashCode(), which is consistent with
    // equals checking the same fields.
    var result = couponId.hashCode()
    result = 31 * result + slaveId.hashCode()
    result = 31 * result + from.hashCode()
    return result
  }

  public override fun toString(): String {
    return "CouponProductActivityArgs(couponId=$couponId, slaveId=$slaveId, from=$from)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(args: Bundle): CouponProductActivityArgs {
      args.classLoader = CouponProductActivityArgs::class.java.classLoader
      val __couponId : Long?
      if (args.containsKey("couponId")) {
        // A present key whose value comes back as null is rejected here, apart from the
        // missing-key branch below.
        __couponId = args.getAs(Long::class.java, "couponId")
        if (__couponId == null) {
          throw IllegalArgumentException("required argument couponId should not be null ")
        }
      } else {
        throw IllegalArgumentException("required argument couponId is missing ")
      }
      val __slaveId : Long?
      if (args.containsKey("slaveId")) {
        __slaveId = args.getAs(Long::class.java, "slaveId")
        if (__slaveId == null) {
          throw IllegalArgumentException("required argument slaveId should not be null ")
        }
      } else {
        throw IllegalArgumentException("required argument slaveId is missing ")
      }
      val __from : String?
      if (args.containsKey("from")) {
        __from = args.getAs(String::class.java, "from")
        if (__from == null) {
          throw IllegalArgumentException("required argument from should not be null ")
        }
      } else {
        throw IllegalArgumentException("required argument from is missing ")
      }
      // This point is reached only after all three reads have passed their null checks.
      return CouponProductActivityArgs(__couponId, __slaveId, __from)
    }
  }
}
