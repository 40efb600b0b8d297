// Stand-in for the OneSignal SDK, 3.x API (not the real SDK): a notification's id and the extra
// data sent with it (null when none was sent).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String notificationID;
    public JSONObject additionalData;

    public OSNotificationPayload() {
    }
}
