/*
 * Pairs account information with a urlMedia string, and account information comes first in
 * positional construction.
 */
package bravibex.model.request.methods

import bravibex.model.request.AccountInformation

data class GetRubinoMedia(
    val accountInformation:AccountInformation,
    val urlMedia:String
)
