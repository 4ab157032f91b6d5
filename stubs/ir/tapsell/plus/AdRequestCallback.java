package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

/** Stand-in for the Tapsell Plus ad request callback (see TapsellPlus): an ad, or an error. */
public abstract class AdRequestCallback {
    public void response(TapsellPlusAdModel adModel) {
    }

    public void error(String message) {
    }
}
