/*
 * Pairs an optional sender string list with an optional ServerJob; either may be null.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class SetAccountRubika(
    val sender:List<String>?,
    val job:ServerJob?
)
