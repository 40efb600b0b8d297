// Stand-in for the OneSignal SDK, 3.x API (not the real SDK): a notification, with its payload.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;

    public OSNotification() {
    }
}
