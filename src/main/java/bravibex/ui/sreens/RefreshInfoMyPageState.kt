/*
 * A Compose boolean state that starts true, unlike the other flags here, which start false.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val refreshInfoMyPage by lazy { mutableStateOf(true) }
