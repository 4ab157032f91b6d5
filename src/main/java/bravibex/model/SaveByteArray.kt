/*
 * Wraps a byte array so this data class compares and hashes by the array's contents.
 */
package bravibex.model

data class SaveByteArray(
    val bytes: ByteArray
) {
    // Arrays compare by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SaveByteArray
        if (!bytes.contentEquals(other.bytes)) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes by content so that arrays equal under equals always give the same hash code.
        return bytes.contentHashCode()
    }
}
