/*
 * A lazily created observable list of AnalyticsFilter, so additions and removals trigger
 * recomposition.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.snapshots.SnapshotStateList

val listAnalytics by lazy { SnapshotStateList<AnalyticsFilter>() }
