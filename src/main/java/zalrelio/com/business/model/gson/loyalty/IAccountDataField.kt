package zalrelio.com.business.model.gson.loyalty

import f.a.c.a

/**
 * Field keys are name and value, both nullable strings.
 */
interface IAccountDataField : a {
    var name: String?

    var value: String?

    companion object {
        const val valueKey: String = "value"

        const val nameKey: String = "name"
    }
}
