package com.zalrelio.zalrelio.offer.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the offers screen, as the offers graph's `actionOfferFragment(tabType, categoryId)`
 * hands them (written in the shape of the other screens' Args; no file held it).
 */
data class OfferFragmentArgs(
  val tabType: String? = null,

  val categoryId: String? = null
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tabType", this.tabType)
    result.putString("categoryId", this.categoryId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["tabType"] = this.tabType
    result["categoryId"] = this.categoryId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferFragmentArgs {
      bundle.setClassLoader(OfferFragmentArgs::class.java.classLoader)
      // Both arguments default to null when absent.
      val __tabType : String? = if (bundle.containsKey("tabType")) bundle.getString("tabType") else null
      val __categoryId : String? = if (bundle.containsKey("categoryId")) bundle.getString("categoryId") else null
      return OfferFragmentArgs(__tabType, __categoryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferFragmentArgs {
      val __tabType : String? = savedStateHandle["tabType"]
      val __categoryId : String? = savedStateHandle["categoryId"]
      return OfferFragmentArgs(__tabType, __categoryId)
    }
  }
}
