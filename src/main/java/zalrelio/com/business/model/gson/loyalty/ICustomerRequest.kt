/*
 * Declares the customer request properties that CustomerRequestWrapper implements, each a nullable
 * value stored under one map key. The key constants here repeat the wrapper's own. Renaming a key
 * in only one of the two places would make them disagree about where a property is stored.
 */
package zalrelio.com.business.model.gson.loyalty

import zalrelio.com.coachbasebinderapi.MapSupport


interface ICustomerRequest : MapSupport {
    var addressline1: String?

    var addressline2: String?

    var birthdate: String?

    var city: String?

    var country: String?

    var householdsize: String?

    var mobilephone: String?

    var nutrition: List<String>?

    var permissions: List<PermissionWrapper>?

    var postalcode: String?

    var preferredStore: String?

    var registrationChannel: String?

    companion object {
        const val mobilephoneKey: String = "mobilephone"

        const val birthdateKey: String = "birthdate"

        const val addressline1Key: String = "addressline1"

        const val addressline2Key: String = "addressline2"

        const val cityKey: String = "city"

        const val postalcodeKey: String = "postalcode"

        const val permissionsKey: String = "permissions"

        const val countryKey: String = "country"

        const val registrationChannelKey: String = "registrationChannel"

        const val householdsizeKey: String = "householdsize"

        const val nutritionKey: String = "nutrition"

        const val preferredStoreKey: String = "preferredStore"
    }
}
