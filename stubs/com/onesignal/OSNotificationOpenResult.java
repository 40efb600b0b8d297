// Stand-in for the OneSignal SDK, 3.x API (not the real SDK): an opened notification and the
// action that opened it.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;

    public OSNotificationOpenResult() {
    }
}
