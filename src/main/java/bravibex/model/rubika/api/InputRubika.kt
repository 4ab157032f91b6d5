/*
 * Wraps a payload of any type T under the single field named input.
 */
package bravibex.model.rubika.api

data class InputRubika<T>(
    val input: T
)
