/*
 * Compiled into the shared UnFollowYabScreenKt JVM facade class, it holds a boolean state that
 * starts false.
 */
@file:JvmName("UnFollowYabScreenKt")
@file:JvmMultifileClass

package bravibex.ui.sreens

import androidx.compose.runtime.mutableStateOf

val startGetFollower by lazy { mutableStateOf(false) }
