/*
 * Callback through which a service checkbox reports its new checked state.
 */
package com.zalrelio.consentbanner.ui.view

import com.zalrelio.consentbanner.data.network.gson.Service

interface CheckBoxItemChanged {
    fun onCheckedChanged(service: Service, istAnClicked: Boolean)
}
