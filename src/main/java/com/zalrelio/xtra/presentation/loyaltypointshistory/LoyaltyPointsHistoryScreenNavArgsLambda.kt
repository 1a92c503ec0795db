package com.zalrelio.xtra.presentation.loyaltypointshistory

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Returns the fragment's arguments bundle for reading navigation arguments, and throws
 * IllegalStateException naming the fragment when no arguments are set.
 */
class LoyaltyPointsHistoryScreenNavArgsLambda(val `$this_navArgs`: Fragment) : Lambda<Bundle>(0), () -> Bundle {
  override fun invoke(): Bundle {
    val result = `$this_navArgs`.arguments
    if (result == null) {
      throw IllegalStateException("Fragment ${`$this_navArgs`} has null arguments")
    } else {
      return result
    }
  }
}
