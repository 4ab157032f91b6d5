/*
 * A string state, empty at start, into which recoveryData copies the found page's refreshTime.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val refreshTime by lazy { mutableStateOf("") }
