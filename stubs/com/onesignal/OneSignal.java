// Stand-in for the OneSignal SDK, 3.x API (not the real SDK). It receives no pushes: init keeps the
// handlers the builder was given, and deliverReceived / deliverOpened hand a notification to them
// (tests use these to play a push that arrived or was opened).
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationReceivedHandler receivedHandler;
    private static NotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Hands a received notification to the handler kept by init; does nothing before init. */
    public static void deliverReceived(OSNotification notification) {
        if (receivedHandler != null) receivedHandler.notificationReceived(notification);
    }

    /** Hands an opened notification to the handler kept by init; does nothing before init. */
    public static void deliverOpened(OSNotificationOpenResult result) {
        if (openedHandler != null) openedHandler.notificationOpened(result);
    }

    public static class Builder {
        private NotificationReceivedHandler received;
        private NotificationOpenedHandler opened;

        Builder() {
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            receivedHandler = received;
            openedHandler = opened;
        }
    }
}
