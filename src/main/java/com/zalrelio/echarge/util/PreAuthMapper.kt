package com.zalrelio.echarge.util

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode.ConnectionError
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode.GenericError
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode.PreAuthError
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode.Success
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode.UserCanceled
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthResult

/**
 * This is a function to create a connect between E-Mobility [SchwarzEmobPreauthResultCode] and [PreauthResult] codes.
 */
fun PreauthResult.map(): SchwarzEmobPreauthResultCode =
    when (this) {
        is PreauthResult.Success -> Success(preauthId, obfuscatedNumber)
        is PreauthResult.ConnectionError -> ConnectionError
        is PreauthResult.UserCanceled -> UserCanceled
        is PreauthResult.ScaError -> PreAuthError
        is PreauthResult.PreauthError -> PreAuthError
        else -> GenericError
    }
