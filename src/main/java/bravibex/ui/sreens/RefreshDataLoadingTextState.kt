/*
 * A lazily created Compose string state that starts empty and triggers recomposition of its
 * readers on change.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val refreshDataLoadingText by lazy { mutableStateOf("") }
