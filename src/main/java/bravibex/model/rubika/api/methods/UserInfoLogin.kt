/*
 * Holds a user's login profile in which every field is nullable and defaults to null, so a
 * partially filled object can be built.
 */
package bravibex.model.rubika.api.methods

/**
 * Only auth, device, public_key and private_key are var, so they can be set after construction
 * while the other fields stay fixed.
 */
data class UserInfoLogin(
    val avatar_thumbnail: AvatarThumbnail? = null,
    val bio: String? = null,
    var auth: String ?= null,
    var device: RegisterDevice? =null,
    val first_name: String? = null,
    val is_deleted: Boolean? = null,
    val is_verified: Boolean? = null,
    val last_name: String? = null,
    val last_online: Double? = null,
    val online_time: OnlineTime? = null,
    val phone: String? = null,
    val user_guid: String? = null,
    val username: String? = null,
    val pass_key: String? = null,
    var public_key : String? = null,
    var private_key : String? = null,
)
