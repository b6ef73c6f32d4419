/*
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal, v4 API; no push service can be had here).
 * It keeps the app id and context it is given and delivers an opened notification to the opened-handler only when
 * a test or the start command hands it one (openNotification); with none, no handler is ever called.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    /** Called when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    static Context appContext;
    static String appId;
    private static OSNotificationOpenedHandler openedHandler;
    private static OSNotificationOpenedResult pendingOpen;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    /** Sets the handler; an open that arrived before any handler is delivered to it at once, as the SDK does. */
    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
        OSNotificationOpenedResult open = pendingOpen;
        if (handler != null && open != null) {
            pendingOpen = null;
            handler.notificationOpened(open);
        }
    }

    /** Stand-in only: the user opens a notification carrying this additional data. */
    public static void openNotification(JSONObject additionalData) {
        OSNotificationOpenedResult open = new OSNotificationOpenedResult(new OSNotification(additionalData));
        // Only one open is held, so a second open before any handler replaces the first, whereas
        // the SDK keeps every unhandled open for the handler.
        if (openedHandler != null) {
            openedHandler.notificationOpened(open);
        } else {
            pendingOpen = open;
        }
    }

    /** Stand-in only: forgets the handler and any pending open (tests share one process). */
    public static void reset() {
        openedHandler = null;
        pendingOpen = null;
    }
}
