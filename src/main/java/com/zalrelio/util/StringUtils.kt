/*
 * Null-tolerant string helpers exposed as static methods for Java callers; each method works on
 * its own input, with isNotBlank built on isBlank and no shared state beyond the SPACE constant.
 */
package com.zalrelio.util

/**
 * StringUtils performs some common functions on Strings such as trim etc.
 */
object StringUtils {

    @JvmStatic
    fun isNotBlank(cs : CharSequence?): Boolean = !isBlank(cs)

    @JvmStatic
    @JvmOverloads
    fun replace(text: String, searchString: String, replacement: String?, max : Int = -1): String {
        // Returns text unchanged when nothing can be replaced, and a max of 0 means no replacement
        // at all.
        if(text.isEmpty() || searchString.isEmpty() || replacement == null || max == 0) return text
        var start = 0
        var end = text.indexOf(searchString, 0)
        if(end == -1) return text

        val replacementLen = searchString.length
        var increase = replacement.length - replacementLen
        increase = if(increase < 0) 0 else increase
        // Presizes the buffer for growth only: replacing "." with "--" in "a.b.c" with max -1
        // gives an increase of 1*16 and a capacity of 21, and the result is "a--b--c".
        increase *= (if(max < 0) 16 else if(max > 64) 64 else max)

        val buffer = StringBuilder(text.length + increase)
        // a negative max never reaches zero, so all matches are replaced
        var remaining = max
        while(end != -1){
            buffer.append(text.substring(start, end)).append(replacement)
            // Resumes after the whole match, so overlapping matches are not replaced.
            start = end + replacementLen
            --remaining
            if(remaining == 0){
                break
            }
            end = text.indexOf(searchString, start)
        }
        buffer.append(text.substring(start))
        return buffer.toString()
    }

    @JvmStatic
    fun isNotBlank(vararg cs: CharSequence): Boolean {
        // With no arguments the loop never runs and the result is true.
        cs.forEach {
            if(!isNotBlank(it as CharSequence?))
                return false;
        }
        return true;
    }

    /**
     * Masks all but the last visibleCharCount characters, so "123456" with 2 becomes "****56";
     * null or short input comes back unchanged.
     */
    @JvmStatic
    fun anonymize(cs: CharSequence?, visibleCharCount: Int) =
            if (cs == null || cs.length <= visibleCharCount) cs
                else StringBuilder(cs.length).apply { for (i in cs.indices) append(if (i < cs.length - visibleCharCount) '*' else cs[i]) }.toString()

    @JvmStatic
    fun isBlank(cs: CharSequence?): Boolean {
        var strLen = 0
        if (cs == null || cs.length.also { strLen = it } == 0) {
            return true
        }
        for (i in 0 until strLen) {
            if (!Character.isWhitespace(cs[i])) {
                return false
            }
        }
        return true
    }

    /**
     * Cuts at the first "?", so "a/b?x=1" gives "a/b"; without a "?" the string itself is
     * returned.
     */
    @JvmStatic
    fun String.sanitize() = this.substringBefore("?", this)

    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        // Needs a final run of digits, with an optional sign and dot before it: "-.5" passes,
        // while "5." and "1e3" fail.
        return str != null && str.matches("[-+]?\\d*\\.?\\d+".toRegex())
    }

    /***
     * This is to find the Country Code from the Store,
     * Params: Store Id
     * Results: Country Code
     ***/
    @JvmStatic
    fun parseCountryFromStore(storeId: String?): String? {
        // Elvis binds before >=, so a null length counts as 0; "DE12" gives "DE", and a blank or
        // one-character id gives null.
        return if (!storeId.isNullOrBlank() && storeId?.length ?: 0 >= 2 ) {
            storeId?.substring(0, 2)
        } else {
            null
        }
    }

    @JvmStatic
    fun trim(string: String?): String?{
        if(string == null) return null
        var start = 0
        var end = string.length - 1
        var startFound = false
        // First moves start past characters <= ' ', then walks end back; all-blank input makes
        // start pass end, and the result is "".
        while(start <= end) {
            val index = if(startFound) end else start
            val match = string[index] <= ' '
            when {
                !startFound -> {
                    when {
                        !match -> startFound = true
                        else -> start++
                    }
                }
                !match -> break
                else -> end--
            }
        }
        return string.subSequence(start, end + 1).toString()
    }

    /**
     * True only when no argument is null; a call with no arguments returns true.
     */
    @JvmStatic
    fun validateForNull(vararg s: String?) = s.filterNotNull().size == s.size

    const val SPACE = " "
}
