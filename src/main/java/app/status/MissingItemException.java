/*
 * An unchecked exception tied to a Feature, which rebuilds its message from that Feature each time
 * the message is read.
 */
package app.status;

import com.google.android.gms.common.Feature;

public final class MissingItemException extends UnsupportedOperationException {

    private final Feature feature;

    public MissingItemException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        // No message goes to the superclass, so this override supplies all the text; a null
        // feature yields "Missing null".
        return "Missing " + feature;
    }
}
