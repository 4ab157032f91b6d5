package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf
import bravibex.model.response.methods.InformationPage

/**
 * Holds the current InformationPage, or null when none is loaded yet.
 */
val informationPage by lazy { mutableStateOf<InformationPage?>(null) }
