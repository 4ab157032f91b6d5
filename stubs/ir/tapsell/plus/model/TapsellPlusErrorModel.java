package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus's show error (see ir.tapsell.plus.TapsellPlus). */
public class TapsellPlusErrorModel {
}
