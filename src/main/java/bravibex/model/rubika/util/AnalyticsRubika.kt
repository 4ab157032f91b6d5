/*
 * Pairs a title with a list of PageRubika entries.
 */
package bravibex.model.rubika.util

import bravibex.model.response.methods.PageRubika

data class AnalyticsRubika(
    val title: String,
    val list: List<PageRubika>
)
