/*
 * Returns an authentication key string whose value depends on the build flavour reported by the
 * injected CoreConfig. getAuth creates a fresh private builder, chains single-character append
 * calls on it, and converts the result with toString. Each builder method appends one fixed
 * character and returns the same builder, so the order of calls in getAuth alone decides the
 * output.
 */
package com.zalrelio.common.auth

import com.zalrelio.common.CoreConfig
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Builds the authentication key character by character so that it is not
 * stored as a single string literal.
 */
@EBean
class Obfuscator {
    /**
     * Injected by AndroidAnnotations after construction; calling getAuth before injection makes
     * access to this lateinit property throw UninitializedPropertyAccessException.
     */
    @Bean
    lateinit var coreConfig: CoreConfig

    /**
     * Reads coreConfig.flavour and builds a new string on every call; nothing is cached between
     * calls.
     */
    fun getAuth(): String {
        // A new StringBuilder per call keeps calls independent; reusing one would append each key
        // onto the previous one.
        val builder = ObfuscationBuilder(StringBuilder())

        // Only an exact, case-sensitive match on "pr" selects this branch; any other flavour value
        // falls through to the shorter key below.
        return if (coreConfig.flavour == "pr") {
            builder
                .bigA()
                .bigP()
                .bigP()
                .dash()
                .bigI()
                .bigD()
                .colon()
                .bigS()
                .bigE()
                .bigC()
                .bigR()
                .bigE()
                .bigT()
                .underscore()
                .bigP()
                .bigR()
                .toString()
        } else {
            // Same sequence as the branch above without its last three appends, so this key has
            // thirteen characters instead of sixteen.
            builder
                .bigA()
                .bigP()
                .bigP()
                .dash()
                .bigI()
                .bigD()
                .colon()
                .bigS()
                .bigE()
                .bigC()
                .bigR()
                .bigE()
                .bigT()
                .toString()
        }
    }

    /**
     * Fluent wrapper over a StringBuilder: each method uses Kotlin apply, so it appends and then
     * returns this wrapper, which is what lets getAuth chain the calls. The class is private, so
     * only this file can use it.
     */
    private class ObfuscationBuilder(val builder: StringBuilder) {

        /**
         * Every append method below follows this pattern: one single-character literal is appended
         * to the wrapped builder, and the wrapper is returned for chaining.
         */
        fun lowerA() = apply { builder.append("a") }

        fun lowerB() = apply { builder.append("b") }

        fun bigA() = apply { builder.append("A") }

        fun bigB() = apply { builder.append("B") }

        fun bigC() = apply { builder.append("C") }

        fun bigD() = apply { builder.append("D") }

        fun bigE() = apply { builder.append("E") }

        fun bigF() = apply { builder.append("F") }

        fun bigG() = apply { builder.append("G") }

        fun bigH() = apply { builder.append("H") }

        fun bigI() = apply { builder.append("I") }

        fun bigJ() = apply { builder.append("J") }

        fun bigK() = apply { builder.append("K") }

        fun bigL() = apply { builder.append("L") }

        fun bigM() = apply { builder.append("M") }

        fun bigN() = apply { builder.append("N") }

        fun bigO() = apply { builder.append("O") }

        fun bigP() = apply { builder.append("P") }

        fun bigQ() = apply { builder.append("Q") }

        fun bigR() = apply { builder.append("R") }

        fun bigS() = apply { builder.append("S") }

        fun bigT() = apply { builder.append("T") }

        fun bigU() = apply { builder.append("U") }

        fun bigV() = apply { builder.append("V") }

        fun bigW() = apply { builder.append("W") }

        fun bigX() = apply { builder.append("X") }

        fun bigY() = apply { builder.append("Y") }

        fun bigZ() = apply { builder.append("Z") }

        fun lowerC() = apply { builder.append("c") }

        fun colon() = apply { builder.append(":") }

        fun lowerD() = apply { builder.append("d") }

        fun dash() = apply { builder.append("-") }

        fun lowerE() = apply { builder.append("e") }

        fun lowerF() = apply { builder.append("f") }

        fun lowerG() = apply { builder.append("g") }

        fun lowerH() = apply { builder.append("h") }

        fun lowerI() = apply { builder.append("i") }

        fun lowerJ() = apply { builder.append("j") }

        fun lowerK() = apply { builder.append("k") }

        fun lowerL() = apply { builder.append("l") }

        fun lowerM() = apply { builder.append("m") }

        fun lowerN() = apply { builder.append("n") }

        fun lowerO() = apply { builder.append("o") }

        fun lowerP() = apply { builder.append("p") }

        fun lowerQ() = apply { builder.append("q") }

        fun lowerR() = apply { builder.append("r") }

        fun lowerS() = apply { builder.append("s") }

        fun lowerT() = apply { builder.append("t") }

        /**
         * Delegates to the wrapped StringBuilder, which is why each chain in getAuth ends with
         * toString to produce a plain String.
         */
        override fun toString() = builder.toString()

        fun lowerU() = apply { builder.append("u") }

        fun underscore() = apply { builder.append("_") }

        fun lowerV() = apply { builder.append("v") }

        fun lowerW() = apply { builder.append("w") }

        fun lowerX() = apply { builder.append("x") }

        fun lowerY() = apply { builder.append("y") }

        fun lowerZ() = apply { builder.append("z") }

        fun digit0() = apply { builder.append("0") }

        fun digit1() = apply { builder.append("1") }

        fun digit2() = apply { builder.append("2") }

        fun digit3() = apply { builder.append("3") }

        fun digit4() = apply { builder.append("4") }

        fun digit5() = apply { builder.append("5") }

        fun digit6() = apply { builder.append("6") }

        fun digit7() = apply { builder.append("7") }

        fun digit8() = apply { builder.append("8") }

        fun digit9() = apply { builder.append("9") }
    }
}
