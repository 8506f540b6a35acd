// Part of a stand-in replacement for the app's REST backend: the sign-in service that the sign-in
// stand-in (stubs/com/amplifyframework/auth/cognito/AWSCognitoAuthPlugin.kt) talks to in place of
// Cognito. Password sign-in against the members this server holds, token refresh and revocation,
// user attributes, and sign-in through a social provider for the accounts held at that provider.
// Tokens are this server's JWTs (the ID token is what the app's API calls carry).
package local.backend

import com.google.gson.JsonObject
import java.util.UUID

internal class SocialAccount(val provider: String, val userId: String, val sub: String, val email: String,
                             val firstName: String, val lastName: String, val created: Long)

/** Sign-in state: refresh tokens handed out (token to subject) and the accounts held at social providers. */
internal class AuthState {
    val refreshTokens = hashMapOf<String, String>()
    val socialAccounts = mutableListOf<SocialAccount>()
}

/**
 * Adds an account at a social provider ("Google", "Facebook"), as a person would hold it there; the
 * social sign-in page signs in with the last one added for that provider. Returns its sign-in subject
 * (a member registered with this `sub` is the one the social sign-in finds).
 */
@Synchronized
fun BackendServer.addSocialAccount(provider: String, email: String, firstName: String, lastName: String): String =
    SocialAccount(provider, (100000000 + nextId()).toString(), UUID.randomUUID().toString(), email, firstName, lastName,
        System.currentTimeMillis()).also { auth.socialAccounts += it }.sub

private fun BackendServer.identities(sub: String) = auth.socialAccounts.firstOrNull { it.sub == sub }?.let {
    listOf(obj("userId" to it.userId, "providerName" to it.provider, "providerType" to it.provider,
        "primary" to "true", "dateCreated" to it.created.toString()))
}

/** ID, access and refresh tokens for [sub]; federated (social) subjects carry the provider's details. */
private fun BackendServer.tokens(sub: String, refreshToken: String? = null): JsonObject {
    val social = auth.socialAccounts.firstOrNull { it.sub == sub }?.let {
        mapOf("identities" to identities(sub), "email" to it.email, "given_name" to it.firstName, "family_name" to it.lastName)
    }.orEmpty()
    val refresh = refreshToken ?: UUID.randomUUID().toString().also { auth.refreshTokens[it] = sub }
    return obj("sub" to sub, "idToken" to issueIdToken(sub, social),
        "accessToken" to issueIdToken(sub, social + mapOf("token_use" to "access")), "refreshToken" to refresh)
}

internal fun BackendServer.authRoutes() {
    // Password sign-in: an unknown email and a wrong password fail with the codes the stand-in maps.
    on("POST", "auth/sign-in") { c ->
        val m = memberByEmail(c.body.str("email")) ?: fail(404, "User does not exist.", "UserNotFoundException")
        if (m.password == null || m.password != c.body.str("password"))
            fail(401, "Incorrect username or password.", "NotAuthorizedException")
        tokens(m.sub)
    }
    on("POST", "auth/social") { c ->
        val provider = c.body.str("provider")
        val account = auth.socialAccounts.lastOrNull { it.provider.equals(provider, true) }
            ?: fail(404, "No account at $provider to sign in with.", "UserCancelledException")
        tokens(account.sub)
    }
    on("POST", "auth/token") { c ->
        val token = c.body.str("refreshToken")
        val sub = auth.refreshTokens[token] ?: fail(401, "Refresh Token has been revoked", "NotAuthorizedException")
        tokens(sub, token)
    }
    on("POST", "auth/revoke") { c ->
        obj("result" to (auth.refreshTokens.remove(c.body.str("refreshToken")) != null))
    }
    // The signed-in user's attributes, for the access token in the Authorization header.
    on("GET", "auth/user") { c ->
        val sub = c.claims?.takeIf { it.str("token_use") == "access" }?.str("sub") ?: fail(401, "Invalid access token")
        val m = members.values.firstOrNull { it.sub == sub }
        val social = auth.socialAccounts.firstOrNull { it.sub == sub }
        if (m == null && social == null) fail(404, "User does not exist.", "UserNotFoundException")
        // A social subject's attributes come from its provider; a password member's from its record.
        obj("sub" to sub, "email" to (social?.email ?: m?.email), "email_verified" to "true",
            "given_name" to (social?.firstName ?: m?.firstName), "family_name" to (social?.lastName ?: m?.lastName),
            "identities" to identities(sub)?.let { gson.toJson(json(it)) })
    }
}
