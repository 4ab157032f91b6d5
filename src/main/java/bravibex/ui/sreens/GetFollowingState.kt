/*
 * A top-level Compose boolean state that starts false and is created lazily on first access.
 */
package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val getFollowing by lazy { mutableStateOf(false) }
