/*
 * Carries the content and look of an in-app notification as immutable values: title and caption
 * texts with colors and sizes, two padding sets, and an optional image, BottomDialog list and
 * snack texts.
 */
package bravibex.model

data class NotificationInApp(

    val bottoms: List<BottomDialog>?,
    val spacer: Int,
    val canceled: Boolean,
    val image: String?,
    val image_with: Int?,
    val image_height: Int?,

    val paddingTop: Int,
    val paddingStart: Int,
    val paddingEnd: Int,
    val paddingBottom: Int,

    val p_paddingTop: Int,
    val p_paddingStart: Int,
    val p_paddingEnd: Int,
    val p_paddingBottom: Int,

    val title: String,
    val caption: String,
    val title_color: String,
    val caption_color: String,
    val back_color: String,

    val title_size: Int,
    val caption_size: Int,
    val type: String,

    val type_show: String?,

    val snack_title: String?,
    val snack_text: String?

)
