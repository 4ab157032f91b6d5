/*
 * A lazily created Compose boolean state that stays false until some caller sets it.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val startGetFollowing by lazy { mutableStateOf(false) }
