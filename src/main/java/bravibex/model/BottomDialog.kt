/*
 * Plain immutable value holder for a bottom dialog's styling, padding, text and type, with no
 * logic.
 */
package bravibex.model

/**
 * Only toast and url may be null.
 */
data class BottomDialog(
    val background : String,
    val radios : Int,
    val canceled : Boolean,
    val color : String,
    val title : String,
    val toast : String?,
    val type : String,
    val url : String?,
    val size : Int,
    val paddingTop : Int,
    val paddingStart : Int,
    val paddingEnd : Int,
    val paddingBottom : Int,

    )
