/*
 * Singleton bean holding one mutable, nullable SettingsPersisterFacade reference.
 */
package com.zalrelio.util.facade

import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton) class UtilFacade {

    var settingsPersisterFacade: SettingsPersisterFacade? = null

}
