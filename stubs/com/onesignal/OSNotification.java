/*
 * Stand-in for the OneSignal push SDK (v4 API): a received notification.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    /** The custom key/value data sent with the notification. */
    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
