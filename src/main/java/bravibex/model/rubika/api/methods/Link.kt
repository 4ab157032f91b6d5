/*
 * Pairs a nullable type string with a nullable AlertData payload.
 */
package bravibex.model.rubika.api.methods

data class Link(val type: String?, val alert_data: AlertData?)
