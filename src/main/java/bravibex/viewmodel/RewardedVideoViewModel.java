/*
 * An empty AndroidX ViewModel that holds no state and adds no behaviour.
 */
package bravibex.viewmodel;

import androidx.lifecycle.ViewModel;

public final class RewardedVideoViewModel extends ViewModel {
}
