/*
 * Renders the download card body as a full-width row on the box background that shows either a
 * spinner or a button, chosen by showProgress. The class is itself a composable lambda over
 * ColumnScope, so an instance can be passed wherever card content is expected. All state is passed
 * in as MutableState owned by the caller; this code reads showProgress and linkState and writes
 * only linkValidState.
 */
package bravibex.ui.components.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import android.view.inputmethod.InputMethodManager

import kotlin.jvm.functions.Function3

import bravibex.MainActivity
import bravibex.ui.theme.BoxBackground
import bravibex.ui.theme.ProgressColor
import bravibex.ui.theme.ProgressTrackColor
import bravibex.util.ActivityUtil

/**
 * Holds no state of its own; recomposition is driven by reads of the passed-in states.
 */
class DownloadBoxViewCardContent(
    private val showProgress: MutableState<Boolean>,
    private val linkValidState: MutableState<Boolean>,
    private val linkState: MutableState<String>,
    private val activity: MainActivity,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Runs content with the given scope as receiver, so callers can invoke an instance like any
     * ColumnScope lambda.
     */
    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ) = columnScope.content()

    private val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().background(BoxBackground, RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading the state here subscribes this row, so flipping showProgress swaps spinner
            // and button on the next recomposition.
            if (showProgress.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp).padding(10.dp),
                    color = ProgressColor,
                    strokeWidth = 3.dp,
                    trackColor = ProgressTrackColor
                )
            } else {
                // Keyed on activity, so the same click lambda survives recompositions; it reads
                // linkState.value at click time, so the latest typed link is checked.
                val onClick = remember<() -> Unit>(activity) {
                    {
                        // The keyboard is hidden first, whether or not the link then passes.
                        try {
                            val currentFocus = activity.currentFocus
                            val manager = activity.getSystemService("input_method") as InputMethodManager
                            // Flag 0 requests no special hide behaviour; the !! throws when
                            // nothing has focus, which lands in the catch.
                            manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                        } catch (e: Exception) {
                            // No focused view: there is no keyboard to hide
                        }
                        // Only a prefix check: any path after the prefix passes, while the same
                        // link with http or another host fails.
                        if (linkState.value.startsWith("https://rubika.ir/")) {
                            // Only ever set to true here, never reset; what a true value starts is
                            // left to the state's observers.
                            linkValidState.value = true
                        } else {
                            // The message, the value 1 and false are handed to ActivityUtil
                            // unchanged.
                            ActivityUtil(activity).showToast(
                                "\u0644\u06cc\u0646\u06a9 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f",
                                1,
                                false
                            )
                        }
                    }
                }
                // The label is the shared lambda held by ComposableSingletonsDownloadBoxViewKt.
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = ComposableSingletonsDownloadBoxViewKt.downloadButtonContent
                )
            }
        }
    }
}
