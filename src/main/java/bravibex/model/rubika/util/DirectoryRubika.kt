/*
 * Record of a docId, name and mime, any of which may be null.
 */
package bravibex.model.rubika.util

data class DirectoryRubika(val docId: String?, val name: String?, val mime: String?)
