package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus's ad network names (see ir.tapsell.plus.TapsellPlus). */
public enum AdNetworks {
    TAPSELL
}
