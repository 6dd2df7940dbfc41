/*
 * Bundles a coupon id, a slaveId and a from string as navigation arguments for a coupon detail
 * screen, and compares instances by those three values. fromBundle sets the bundle's class loader,
 * then reads couponId, slaveId and from in that order. The first key that is absent or null throws
 * IllegalArgumentException, and the later keys are not read. For example, a bundle that has both
 * Long keys but lacks "from" throws "required argument from is missing" only after both ids have
 * been read.
 */
package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle
import ie.NavArgs
import o3.getAs

public class CouponDetailActivityArgs(
  public val couponId: Long,
  public val slaveId: Long,
  public val from: String
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CouponDetailActivityArgs) return false

    if (couponId != other.couponId) return false
    if (slaveId != other.slaveId) return false
    if (from != other.from) return false

    return true
  }

  public override fun hashCode(): Int {
    // With couponId 1 and slaveId 2, the result is 31*1+2 = 33 and then 1023 + from.hashCode(), so
    // swapping the two ids changes the hash.
    var result = couponId.hashCode()
    result = 31 * result + slaveId.hashCode()
    result = 31 * result + from.hashCode()
    return result
  }

  public override fun toString(): String {
    return "CouponDetailActivityArgs(couponId=$couponId, slaveId=$slaveId, from=$from)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(args: Bundle): CouponDetailActivityArgs {
      args.classLoader = CouponDetailActivityArgs::class.java.classLoader
      val __couponId : Long?
      if (args.containsKey("couponId")) {
        // getAs yields a nullable boxed Long; the null check below smart-casts it so the
        // constructor receives a non-null Long.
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
      return CouponDetailActivityArgs(__couponId, __slaveId, __from)
    }
  }
}
