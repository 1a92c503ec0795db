package com.calbedex.android_sdk.shared

/**
 * Kind of a story. Stored by name in the database and read back with valueOf, so the names must
 * not change.
 */
enum class StoryType {
    DEFAULT,
    AD,
    CUSTOM_AD,
}
