package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

/**
 * Shared nullable Int state; null means no value has been set.
 */
val nextId by lazy { mutableStateOf<Int?>(null) }
