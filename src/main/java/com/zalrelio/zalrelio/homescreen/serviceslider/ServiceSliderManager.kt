/*
 * Turns the injected feature services into slider entries. On each call it keeps the services that
 * currently report themselves visible and maps each one to a ServiceItem, in a fixed order.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

class ServiceSliderManager(
    clickReserveService: ClickReserveService,
    myMediaService: MyMediaService,
    mssService: MSSService,
    mPayService: MPayService,
    eMobilityService: EMobilityService,
    digitalReceiptService: DigitalReceiptService,
    shoppingListService: ShoppingListService
) {

    /**
     * Built once, on first access. Filter and map keep this order, so it is the slider order. For
     * example, if only my-media and MPay are visible, the result lists my-media and then MPay.
     */
    private val serviceList: List<Service> by lazy {
        listOf(
            clickReserveService,
            myMediaService,
            shoppingListService,
            mssService,
            mPayService,
            eMobilityService,
            digitalReceiptService
        )
    }

    fun getEnabledServices(): List<ServiceItem> {
        return serviceList
            .filter { it.isVisible }
            .map {
                // The navigation is bound as a method reference, so the suspend lookup runs only
                // when the item invokes it. itemType and contentDescription keep their defaults.
                ServiceItem(
                    title = it.title,
                    icon = it.icon,
                    endIcon = it.endIcon,
                    badgeValue = it.badgeValue,
                    clickListener = it.clickListener,
                    serviceTypeNav = it::getServiceTypeNav,
                    serviceType = it.serviceItemType
                )
            }
    }
}
