/*
 * Exposes the session repository's state stream as a callable use case, with a factory that builds
 * it on SessionRepositoryImpl.getInstance.
 */
package com.zalrelio.marketplace.common.session.domain

import android.app.Application
import android.content.Context
import com.zalrelio.marketplace.common.session.data.SessionRepositoryImpl
import kotlinx.coroutines.flow.o0

class GetSessionStatusUseCase(
    private val sessionRepository: SessionRepository,
) : () -> o0<SessionState> {

    override fun invoke(): o0<SessionState> = sessionRepository.getState()

    companion object {
        // The context must be the Application itself; an Activity or any other Context fails the
        // cast with a ClassCastException.
        fun getInstance(context: Context) =
            GetSessionStatusUseCase(
                sessionRepository = SessionRepositoryImpl.getInstance(
                    context as Application
                )
            )
    }
}
