// Stand-in for the OneSignal SDK, 3.x API (not the real SDK): how a notification was opened, and
// the id of the button pressed when one was.
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType {
        Opened,
        ActionTaken
    }

    public ActionType type;
    public String actionID;

    public OSNotificationAction() {
    }
}
