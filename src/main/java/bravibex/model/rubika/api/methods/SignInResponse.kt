/*
 * Pairs a non-null UserInfoLogin with an auth string that stays reassignable.
 */
package bravibex.model.rubika.api.methods

data class SignInResponse(
    val user: UserInfoLogin,
    var auth: String,
)
