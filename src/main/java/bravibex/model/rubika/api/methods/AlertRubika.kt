/*
 * Alert holder wrapping one nullable Link, which carries type and alert_data.
 */
package bravibex.model.rubika.api.methods

data class AlertRubika(
    val link : Link?
)
