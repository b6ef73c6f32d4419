package app.status;

import com.google.android.gms.common.Feature;

/**
 * Unchecked, so it can be thrown from methods without a throws clause.
 */
public final class MissingItemException extends UnsupportedOperationException {

    private final Feature item;

    public MissingItemException(Feature item) {
        this.item = item;
    }

    @Override
    public String getMessage() {
        return "Missing " + item;
    }
}
