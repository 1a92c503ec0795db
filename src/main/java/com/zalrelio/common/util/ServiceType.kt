package com.zalrelio.common.util

/**
 * Result of the service check, which picks a provider in the order Google, Huawei, then UNDEFINED.
 */
enum class ServiceType {
    GOOGLE_SERVICES,
    HUAWEI_SERVICES,
    UNDEFINED
}
