package app.status;

import app.item.Item;

/**
 * Unchecked, so it can be thrown from methods without a throws clause.
 */
public final class MissingItemException extends UnsupportedOperationException {

    private final Item item;

    public MissingItemException(Item item) {
        this.item = item;
    }

    @Override
    public String getMessage() {
        return "Missing " + item;
    }
}
