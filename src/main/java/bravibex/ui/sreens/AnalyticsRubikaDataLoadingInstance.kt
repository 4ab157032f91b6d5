/*
 * Each call creates a new MutableState that starts at false.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val AnalyticsRubikaDataLoading = { mutableStateOf(false) }
