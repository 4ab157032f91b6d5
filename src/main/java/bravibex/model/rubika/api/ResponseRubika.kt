/*
 * Plain class, not data class, so equality is by reference; data_enc defaults null.
 */
package bravibex.model.rubika.api

class ResponseRubika(
    val data_enc : String? = null
)
