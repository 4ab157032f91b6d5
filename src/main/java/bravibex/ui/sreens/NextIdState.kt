package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

/**
 * Shared paging cursor (the last page id received); null means the first page.
 */
val nextId by lazy { mutableStateOf<String?>(null) }
