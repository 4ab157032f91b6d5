/*
 * Pairs a ClientRubika that must be non-null with a nullable ServerJob.
 */
package bravibex.model.response.methods

import bravibex.model.response.ServerJob
import bravibex.model.rubika.api.ClientRubika

data class GetClientRubika(val clientRubika: ClientRubika, val job: ServerJob?)
