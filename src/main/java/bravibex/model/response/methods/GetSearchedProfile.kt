/*
 * Pairs a nullable list of SearchPage entries with a nullable ServerJob, so callers must check
 * each before use.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetSearchedProfile(
    val pages: List<SearchPage>?,
    val job: ServerJob?
)
