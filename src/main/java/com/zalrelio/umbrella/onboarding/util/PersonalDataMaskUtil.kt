package com.zalrelio.umbrella.onboarding.util

class PersonalDataMaskUtil {

    companion object {

        /**
         * Splits an email address into four groups:
         * `^([^@]{3})([^@]+)([^@]{0}@[^@]{2})([^@]+(?=[^@]))`
         *
         * 1. Group 1 holds the first 3 characters of the local part: `([^@]{3})`
         * 2. Group 2 holds the rest of the local part: `([^@]+)`
         * 3. Group 3 holds the `@` and the 2 characters after it: `([^@]{0}@[^@]{2})`
         * 4. Group 4 holds the rest of the domain except its last character: `([^@]+(?=[^@]))`
         *
         * The groups 1 and 3 remain the same. In groups 2 and 4 all characters
         * are replaced with an `*`
         */
        private val emailRegex: Regex =
            Regex("^([^@]{3})([^@]+)([^@]{0}@[^@]{2})([^@]+(?=[^@]))")

        /**
         * Matches every word character that is followed by at least 3 more,
         * so only the last 3 stay visible.
         */
        private val passwordRegex: Regex = Regex("\\w(?=\\w{3})")

        /**
         * Keeps the first 2 and the last 4 characters; the characters in between are replaced
         * with an `*`
         * `([^@]{2})([^@]+(?=[^@]{4}))`
         *
         * 1. Group 1 holds the first 2 characters: `([^@]{2})`
         * 2. Group 2 holds the characters except for the last 4: `([^@]+(?=[^@]{4}))`
         */
        private val phoneRegex: Regex =
            Regex(pattern = "([^@]{2})([^@]+(?=[^@]{4}))")

        fun hideEmail(email: String): String = email.replace(
            regex = emailRegex,
            transform = {
                it.groupValues[1] +
                        "*".repeat(it.groupValues[2].length) +
                        it.groupValues[3] +
                        "*".repeat(it.groupValues[4].length)
            }
        )

        /**
         * Example: "secret99" gives "*****t99". Non-word characters are never masked and break the
         * run, so "ab!cdef" gives "ab!*def".
         */
        fun hidePassword(password: String): String = password.replace(regex = passwordRegex, replacement = "*")

        /**
         * Example: "+491701234567" gives "+4*******4567". Input shorter than 7 characters does not
         * match and is returned unchanged.
         */
        fun hidePhoneNumber(phoneNum: String): String = phoneNum.replace(
            regex = phoneRegex,
            transform = {
                it.groupValues[1] + "*".repeat(it.groupValues[2].length)
            }
        )
    }
}
