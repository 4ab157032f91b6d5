/*
 * A lazily created Compose string state, empty at start, whose readers recompose when it changes.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val idPage by lazy { mutableStateOf("") }
