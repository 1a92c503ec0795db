/*
 * Supplies each facade that the app's modules talk through, and looks most of them up from the
 * stored Context. Every property is a getter, so each read calls the matching getInstance_ again
 * and this class caches nothing. The handler classes take a BaseFacade such as this one and
 * delegate to it, so the facades they configure are the ones these getters hand out.
 */
package com.zalrelio.zalrelio.facade

import android.content.Context

import com.zalrelio.privatra.facade.PrivaTraFacade
import com.zalrelio.privatra.facade.PrivaTraFacade_
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.facade.MPayFacade_
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.facade.MSSFacade_
import com.zalrelio.network.api.facade.NetworkFacade
import com.zalrelio.network.api.facade.NetworkFacade_
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.facade.UiFacade_
import com.zalrelio.uicore.servicelocator.UICoreFacade
import com.zalrelio.uicore.servicelocator.UICoreFacade_
import com.zalrelio.util.facade.UtilFacade
import com.zalrelio.util.facade.UtilFacade_

import zalrelio.com.analytics.facade.AnalyticsFacade
import zalrelio.com.analytics.facade.AnalyticsFacade_

/**
 * A utility class to provide instances of different common facades which communicate between
 * modules.
 */
open class FacadeHolder(override val context: Context): BaseFacade {
    /**
     * Every getter passes the same context, so a holder built with one Context always looks its
     * facades up through that Context.
     */
    override val uiCoreFacade: UICoreFacade
        get() = UICoreFacade_.getInstance_(context)

    override val analyticsFacade: AnalyticsFacade
        get() = AnalyticsFacade_.getInstance_(context)

    /**
     * CRMFacade is returned as a value itself rather than fetched through the context, so it does
     * not depend on which Context this holder was built with.
     */
    override val crmFacade: CRMFacade
        get() = CRMFacade

    override val coreFacade: CoreFacade
        get() = CoreFacade_.getInstance_(context)

    override val privaTraFacade: PrivaTraFacade
        get() = PrivaTraFacade_.getInstance_(context)

    override val mPayFacade: MPayFacade
        get() = MPayFacade_.getInstance_(context)

    override val mssFacade: MSSFacade
        get() = MSSFacade_.getInstance_(context)

    override val uiFacade: UiFacade
        get() = UiFacade_.getInstance_(context)

    override val netWorkFacade: NetworkFacade
        get() = NetworkFacade_.getInstance_(context)

    override val utilCoreFacade: UtilFacade
        get() = UtilFacade_.getInstance_(context)
}
