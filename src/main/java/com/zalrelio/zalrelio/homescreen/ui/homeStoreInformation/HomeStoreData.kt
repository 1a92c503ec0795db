/*
 * Store address parts, which may be null, plus opening flags for HomeStoreInfoMapper.
 */
package com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation

class HomeStoreData(val city: String?, val street: String?, val isOpen: Boolean, val isEarlyOpen: Boolean)
