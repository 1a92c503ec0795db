/*
 * Reports a failed network call to the user unless the context is not ready for invocation or the
 * build flavour is "pr". An HttpException with code 500, 503 or 504 hides the soft keyboard, shows
 * a long Toast and then runs the optional block; other HTTP codes are ignored. Any other error,
 * including null, shows its message in a Toast and never runs the block.
 */
package com.zalrelio.marketplace.network.worker

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.zalrelio.common.CoreConfig_
import com.zalrelio.marketplace.R
import com.zalrelio.util.isReadyForInvocation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class ErrorHandler (
    private val context: Context,
    val error: Throwable?
) {
    suspend fun eval(block: (() -> Unit)? = null) {

        if (context.isReadyForInvocation() && CoreConfig_.getInstance_(context).flavour !="pr") {
            if (error is HttpException) {
                when (error.code()) {
                    500, 503, 504 -> {
                        // Keyboard and Toast calls run on the main dispatcher, and block is
                        // invoked there too.
                        withContext(Dispatchers.Main) {
                            val inputMethodManager =
                                ContextCompat.getSystemService<InputMethodManager>(
                                    context,
                                    InputMethodManager::class.java
                                )
                            inputMethodManager?.hideSoftInputFromWindow(null, InputMethodManager.HIDE_IMPLICIT_ONLY)
                            Toast.makeText(
                                context,
                                context.getString(if (error.code() == 504) R.string.mp_timeout else R.string.mp_no_article_found_failure),
                                Toast.LENGTH_LONG
                            ).show()
                            block?.invoke()
                        }
                    }

                    else -> Unit
                }

            } else {
                withContext(Dispatchers.Main) {
                    val inputMethodManager =
                        ContextCompat.getSystemService<InputMethodManager>(
                            context,
                            InputMethodManager::class.java
                        )
                    inputMethodManager?.hideSoftInputFromWindow(null, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    Toast.makeText(
                        context,
                        error?.message?:"Unknown error",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
