/*
 * Holds the selected PageRubikaEntity, which recoveryData fills in or sets to null when the lookup
 * finds nothing.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf
import bravibex.db.model.PageRubikaEntity

val page by lazy { mutableStateOf<PageRubikaEntity?>(null) }
