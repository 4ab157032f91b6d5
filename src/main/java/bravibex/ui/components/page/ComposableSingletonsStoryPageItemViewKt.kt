/*
 * Defines Glide image state content shared through this object. While loading, a spinner at 30%
 * opacity sits centred in a padded full-size box. On failure, an ErrorOutline icon fills the slot.
 * Each lambda is created once.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState
import bravibex.ui.theme.errorColor
import bravibex.ui.theme.progressColor

internal object ComposableSingletonsStoryPageItemViewKt {
		val loadingContent: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
					Box(modifier = Modifier.fillMaxSize().padding(5.dp).alpha(0.3F)) {
				  	// The spinner uses progressColor with a 2.dp stroke.
				  	CircularProgressIndicator(Modifier.align(Alignment.Center),progressColor,2.dp)
					}
				}
		/**
		 * The icon spans the full slot and is tinted with errorColor. The Failure state itself is
		 * not read.
		 */
		val failureContent: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
				Icon(Icons.Outlined.ErrorOutline,"",Modifier.fillMaxSize(),errorColor)
			}
	}
