/*
 * Registers, at construction, an AccountDataFacade with the analytics facade, whose getters each
 * look up AccountData_ for the delegated context and return one field of it. The analytics side
 * therefore reads account values when it asks for them, not a copy taken at registration.
 * Constructing the handler is its whole effect; BaseFacade members are delegated to the passed
 * baseFacade.
 */
package com.zalrelio.zalrelio.facade.business

import com.zalrelio.common.account.AccountData_
import com.zalrelio.zalrelio.facade.BaseFacade

import zalrelio.com.analytics.facade.AccountDataFacade

class AccountDataFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {
    init {
        analyticsFacade.setAccountDataFacade(object : AccountDataFacade {
            override fun getAccountId(): String? {
                // The AccountData_ instance is fetched on every call rather than held in a field,
                // and the same holds for each getter below.
                return AccountData_.getInstance_(context).accountId
            }

            override fun getCidaasBirthDay(): String? {
                return AccountData_.getInstance_(context).cidaasBirthday
            }

            override fun getCidaasEmail(): String? {
                return AccountData_.getInstance_(context).cidaasEmail
            }

            override fun getCidaasGender(): String? {
                return AccountData_.getInstance_(context).cidaasGender
            }

            override fun getCidaasIsEMobilityMember(): Boolean {
                return AccountData_.getInstance_(context).cidaasIsEMobilityMember
            }

            override fun getCidaasPhoneNumber(): String? {
                return AccountData_.getInstance_(context).cidaasPhoneNumber
            }

            override fun getCidaasUserId(): String? {
                return AccountData_.getInstance_(context).cidaasUserId
            }
        })
    }
}
