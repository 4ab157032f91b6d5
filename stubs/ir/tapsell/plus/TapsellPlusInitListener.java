package ir.tapsell.plus;

import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;

/** Stand-in for the Tapsell Plus initialisation callback (see TapsellPlus). */
public interface TapsellPlusInitListener {
    void onInitializeSuccess(AdNetworks adNetwork);

    void onInitializeFailed(AdNetworks adNetwork, AdNetworkError adNetworkError);
}
