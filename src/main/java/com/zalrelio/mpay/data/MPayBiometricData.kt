package com.zalrelio.mpay.data

/**
 * Fixed document id shared by every read and write of the biometric data record.
 */
const val MPAY_BIOMETRIC_DATA_DOCUMENT_ID = "mpaybiometricdata"

/**
 * Open base type of MPayBiometricDataEntity; it declares no members.
 */
open class MPayBiometricData
