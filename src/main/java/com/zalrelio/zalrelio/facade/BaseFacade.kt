/*
 * Contract that bundles the application Context with each module facade. The handlers below
 * implement it by delegating to a supplied BaseFacade, so their init blocks read these facades as
 * plain properties.
 */
package com.zalrelio.zalrelio.facade

import android.content.Context

import com.zalrelio.privatra.facade.PrivaTraFacade
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.network.api.facade.NetworkFacade
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.uicore.servicelocator.UICoreFacade
import com.zalrelio.util.facade.UtilFacade

import zalrelio.com.analytics.facade.AnalyticsFacade

interface BaseFacade {
    /**
     * The handlers pass this context to every getInstance_ call and read string resources from it.
     */
    val context: Context
    val crmFacade: CRMFacade
    val netWorkFacade: NetworkFacade
    val uiFacade: UiFacade
    val analyticsFacade: AnalyticsFacade
    val uiCoreFacade: UICoreFacade
    val mssFacade: MSSFacade
    val mPayFacade: MPayFacade
    val coreFacade: CoreFacade
    val privaTraFacade: PrivaTraFacade
    val utilCoreFacade: UtilFacade
}
