/*
 * Declares a single hook for registering the device with Adobe Campaign classic.
 */
package com.zalrelio.common.facade

interface AdobeCampaignManagerFacade {
    fun registerDeviceToAdobeClassic()
}
