package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the current INFOPAGE, or null when none is loaded yet.
 */
val informationPage by lazy { mutableStateOf<INFOPAGE?>(null) }
