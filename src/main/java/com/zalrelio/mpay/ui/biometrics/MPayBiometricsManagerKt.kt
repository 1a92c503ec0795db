/*
 * Names the authenticator set accepted for biometric checks.
 */
@file:JvmName("MPayBiometricsManagerKt")

package com.zalrelio.mpay.ui.biometrics

import androidx.biometric.BiometricManager

/**
 * Strong biometrics only; device PIN or password is excluded.
 */
const val MPAY_SUPPORTED_AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG
