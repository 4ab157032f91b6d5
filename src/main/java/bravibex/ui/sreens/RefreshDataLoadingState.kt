/*
 * A lazily created Compose boolean state that starts false.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val refreshDataLoading by lazy { mutableStateOf(false) }
