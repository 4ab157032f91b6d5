/*
 * Requires a non-null InformationPage, unlike GetPageInfo, and adds a nullable ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetMyeInfoPage(
    val information: InformationPage,
    val job: ServerJob?
)
