package bravibex

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope

/**
 * Single access point for every shared composable lambda used by the file manager screen. Each
 * property is read once when this object is first used, so each caller gets the same instance.
 */
@Suppress("ClassName")
internal object ComposableSingletonsRubikaFileManagerActivityKt {
  /**
   * Top bar content, taken from the Kt1 holder.
   */
  internal val topAppBarLambda:
      @Composable() () -> Unit = ComposableSingletonsRubikaFileManagerActivityKt1.getLambda()
  /**
   * Settings toolbar icon.
   */
  internal val settingsIconLambda:
      @Composable() () -> Unit = ComposableSingletonsRubikaFileManagerActivityKt10.getLambda()
  /**
   * Help toolbar icon, mirrored in right-to-left layouts.
   */
  internal val helpIconLambda:
      @Composable() () -> Unit = ComposableSingletonsRubikaFileManagerActivityKt11.getLambda()
  /**
   * Refresh toolbar icon.
   */
  internal val refreshIconLambda:
      @Composable() () -> Unit = ComposableSingletonsRubikaFileManagerActivityKt12.getLambda()
  /**
   * Delete-sweep toolbar icon.
   */
  internal val deleteSweepIconLambda:
      @Composable() () -> Unit = ComposableSingletonsRubikaFileManagerActivityKt13.getLambda()
  /**
   * A centred spinner for a Glide loading slot. The receiver and state types must match the slot
   * they are passed to.
   */
  internal val loadingIndicatorLambda:
      @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt14.getLambda()
  /**
   * An error icon that fills a Glide failure slot.
   */
  internal val errorIconLambda:
      @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt15.getLambda()
  /**
   * Despite its name, its Box defaults to TopStart. The spinner is centred only through its own
   * align(Center).
   */
  internal val centeredLoadingLambda:
      @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt16.getLambda()
  /**
   * A fixed failure text. It ignores the error in the state.
   */
  internal val imageFailedTextLambda:
      @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt17.getLambda()
  /**
   * Shows the same content as loadingIndicatorLambda, but as a separate instance.
   */
  internal val loadingIndicatorLambda2:
      @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt2.getLambda()
  /**
   * Shows the same content as errorIconLambda, but as a separate instance.
   */
  internal val errorIconLambda2:
      @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt3.getLambda()
  /**
   * Its Box defaults to TopStart, and the spinner is centred through its own alignment.
   */
  internal val loadingIndicatorLambda3:
      @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt4.getLambda()
  /**
   * Shows the same text as imageFailedTextLambda.
   */
  internal val imageFailedTextLambda2:
      @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt5.getLambda()
  /**
   * Button label at 16 sp. It requires a RowScope receiver.
   */
  internal val buttonTextLambda:
      @Composable() RowScope.() -> Unit = ComposableSingletonsRubikaFileManagerActivityKt6.getLambda()
  /**
   * Shows the same content as loadingIndicatorLambda.
   */
  internal val loadingIndicatorLambda4:
      @Composable() BoxScope.(state: GlideImageState.Loading) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt7.getLambda()
  /**
   * Shows the same content as errorIconLambda.
   */
  internal val errorIconLambda3:
      @Composable() BoxScope.(state: GlideImageState.Failure) -> Unit =
      ComposableSingletonsRubikaFileManagerActivityKt8.getLambda()
  /**
   * Shows the same label as buttonTextLambda. Keep the two in step.
   */
  internal val buttonTextLambda2:
      @Composable() RowScope.() -> Unit = ComposableSingletonsRubikaFileManagerActivityKt9.getLambda()
}
