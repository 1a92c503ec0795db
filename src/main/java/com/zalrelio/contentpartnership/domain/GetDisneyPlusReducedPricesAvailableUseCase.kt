/*
 * Reports whether reduced Disney+ prices apply now. The discount month comes from the home-store
 * country config as "MM.yyyy", and today comes from the loyalty customer's partnership as an ISO
 * date-time string. The answer is true only when both name the same calendar month.
 */
package com.zalrelio.contentpartnership.domain

import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class GetDisneyPlusReducedPricesAvailableUseCase(
    private val countryConfigManagerFacade: CountryConfigManagerFacade,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val discountMonth = countryConfigManagerFacade.countryConfigForHomeStore
            ?.contentPartnership
            ?.disneyLegal
            ?.discountMonth
        val today = loyaltyCustomerManager.loyaltyCustomer?.contentPartnership?.today
        // A null or empty value on either side returns false before any parsing is tried.
        if (discountMonth.isNullOrEmpty() || today.isNullOrEmpty()) {
            return false
        }

        val isDiscountAvailable = runCatching {
            val pattern = DateTimeFormatter.ofPattern("MM.yyyy")
            val yearMonth = YearMonth.parse(discountMonth, pattern)
            val todayParsedDate = LocalDateTime.parse(today, DateTimeFormatter.ISO_DATE_TIME)
            // Both the month and the year are compared, so "03.2025" does not match a today of 2026-03-10T08:00.
            yearMonth == YearMonth.from(todayParsedDate)
        }
        // A parse failure, such as a discount month of "2025-03", is caught by runCatching and
        // gives false instead of throwing.
        return isDiscountAvailable.getOrDefault(false)
    }
}
