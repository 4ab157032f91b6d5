/*
 * Wraps a single nullable MediaRubino item with a nullable ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob

data class GetRubinoMedia(
    val media: MediaRubino?,
    val job: ServerJob?
)
