package zalrelio.com.accountkit.oauth

import android.content.Context
import java.io.UnsupportedEncodingException
import org.json.JSONException
import zalrelio.com.accountkit.oauth.tokenparser.getClaim
import zalrelio.com.accountkit.oauth.tokenparser.getSecondElement

/**
 * Reads the values of the logged-in user by name from a provider's stored data.
 */
interface JsonModel {
    /** The value, or null when there is none. */
    fun getValue(providerName: String, key: String): String?
}

/**
 * The user's values as the session's tokens carry them.
 */
interface TokenAccountService : JsonModel

/**
 * Reads the user's values from the claims of the provider's stored id token (given_name, email, ...).
 */
abstract class AccountService : TokenAccountService {
    protected lateinit var tokenStore: TokenStore

    override fun getValue(providerName: String, key: String): String? {
        val body = tokenStore.getIdToken(providerName)?.value?.split(".")?.getSecondElement() ?: return null
        return try {
            body.getClaim(key).ifEmpty { null }
        } catch (e: JSONException) {
            null
        } catch (e: UnsupportedEncodingException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/** The account service on the app's token store. */
open class TokenAccountServiceImpl protected constructor(context: Context) : AccountService() {
    init {
        tokenStore = AccountManagerTokenStore.create(context.applicationContext, null)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TokenAccountServiceImpl = TokenAccountServiceImpl(context)
    }
}

/** The account service as the profile header names it. */
class AccountServiceImpl private constructor(context: Context) : TokenAccountServiceImpl(context) {
    companion object {
        @JvmStatic
        fun create(context: Context): AccountServiceImpl = AccountServiceImpl(context)
    }
}

object AccountServiceFactory {
    /** A new account service on the app's token store; owner is not used. */
    @JvmStatic
    fun createAccountService(context: Context, owner: Any?): AccountServiceImpl = AccountServiceImpl.create(context)
}
