/*
 * Bundles name, path, packageName, storagePath and primary, all non-null strings.
 */
package bravibex.model.rubika.util

data class RubikaDataPermission(
    val name: String,
    val path: String,
    val packageName: String,
    val storagePath: String,
    val primary: String
)
