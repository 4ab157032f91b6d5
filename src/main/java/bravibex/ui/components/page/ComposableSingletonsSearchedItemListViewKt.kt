/*
 * Keeps shared Glide state content: loading shows a 30%-opacity spinner centred in the slot, and
 * failure shows nothing.
 */
package bravibex.ui.components.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImageState
import bravibex.ui.theme.progressColor

internal object ComposableSingletonsSearchedItemListViewKt {
		/**
		 * GlideImageState.Loading arrives as the lambda argument but is never read, so the
		 * placeholder is fixed.
		 */
		val loadingContent: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
					Box(modifier = Modifier.fillMaxSize().padding(5.dp).alpha(0.3F)) {
				  	CircularProgressIndicator(Modifier.align(Alignment.Center),progressColor,2.dp)
					}
				}
		/**
		 * An empty body leaves the failed image slot blank.
		 */
		val failureContent: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
			}
	}
