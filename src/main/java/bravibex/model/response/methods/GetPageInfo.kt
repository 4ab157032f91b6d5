/*
 * Matches GetMyeInfoPage except that the InformationPage here may be null.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetPageInfo(
    val information: InformationPage?,
    val job: ServerJob?
)
