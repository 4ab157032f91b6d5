/*
 * Wraps a UserInfoLogin so it can be passed as one request value.
 */
package bravibex.model.request.methods

import bravibex.model.rubika.api.methods.UserInfoLogin

data class SetAccountRubika(
    val userInfoLogin: UserInfoLogin
)
