package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus's initialisation error (see ir.tapsell.plus.TapsellPlus). */
public class AdNetworkError {
    private final String errorMessage;

    public AdNetworkError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
