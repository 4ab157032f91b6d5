/*
 * Avatar thumbnail file reference; each of its four String fields may be null.
 */
package bravibex.model.rubika.api.methods

data class AvatarThumbnail(val access_hash_rec: String?, val dc_id: String?, val file_id: String?, val mime: String?)
