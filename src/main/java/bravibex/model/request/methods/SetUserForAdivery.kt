/*
 * Groups device screen size and density, API level, package, version and install and update times.
 */
package bravibex.model.request.methods

data class SetUserForAdivery(
    val os: String,
    val screen_dpi: Int,
    val screen_width: Int,
    val screen_height: Int,
    val api_level: Int,
    val packageName: String,
    val version_code: Int,
    val update_time: Long,
    val install_time: Long,

)
