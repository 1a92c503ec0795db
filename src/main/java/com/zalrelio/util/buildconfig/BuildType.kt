/*
 * The two build types, debug and release, as enum values.
 */
package com.zalrelio.util.buildconfig

enum class BuildType {
    DEBUG, RELEASE
}
