package zalrelio.com.business.data.loyalty

import f.a.c.a

interface ILoyaltyProgramRules : a {

    var loyaltyprograms: List<LoyaltyProgramWrapper>?

    fun toMap(): MutableMap<String, Any?>

    /**
     * Key under which toMap stores the program list.
     */
    companion object {
        const val LOYALTYPROGRAMS = "loyaltyprograms"
    }

}
