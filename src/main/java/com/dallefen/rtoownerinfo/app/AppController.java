/*
 * Application class that keeps a process-wide instance for static access, owns a Volley request
 * queue created on first use, and sets up OneSignal push notifications at start. addToRequestQueue
 * gives each request a 10-second timeout, one retry and the shared tag before queueing it. Opening
 * a notification reads an optional "catName" value from its extra data and starts the splash
 * screen with it as an extra. Receiving one only logs its id and any "customkey" value.
 */
package com.dallefen.rtoownerinfo.app;

import android.content.Intent;
import android.util.Log;

import app.application.AdsApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.dallefen.rtoownerinfo.splash.SplashActivityRelease;
import com.onesignal.OneSignal;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;

public class AppController extends AdsApplication {

    /**
     * Set on every queued request, so all of them can be cancelled together by this tag through
     * the queue.
     */
    public static final String TAG = AppController.class.getSimpleName();
    /**
     * Assigned in onCreate; getInstance returns null before the application has been created.
     */
    private static AppController instance;
    private RequestQueue requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Timeout of 10 000 ms, at most one retry, backoff multiplier 1.0.
        req.setRetryPolicy(new DefaultRetryPolicy(
                10 * 1000,
                1,
                1.0f
        ));
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        // Built from the application context, so the queue holds no reference to any screen.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Notifications that arrive while the app is in front are still shown as system
        // notifications. Tapping one goes to the opened handler.
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new NotificationReceivedListener())
                .setNotificationOpenedHandler(new NotificationOpenedListener())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    /**
     * Not static, because it calls getApplicationContext and startActivity of the enclosing
     * application.
     */
    public class NotificationOpenedListener implements OneSignal.NotificationOpenedHandler {

        public NotificationOpenedListener() {
        }

        @Override
        public void notificationOpened(OSNotificationOpenResult event) {
            OSNotificationAction.ActionType type = event.action.type;
            JSONObject data = event.notification.payload.additionalData;
            String openUrl = null;
            if (data != null) {
                // optString with a null fallback gives null when the key is absent, so the log
                // calls below are skipped.
                String customKey = data.optString("customkey", null);
                openUrl = data.optString("catName", null);
                if (customKey != null) {
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                }
                if (openUrl != null) {
                    Log.i("OneSignalExample", "openURL to webview with URL value: " + openUrl);
                }
            }
            if (type == OSNotificationAction.ActionType.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + event.action.actionID);
                if (event.action.actionID == "id1") {
                    Log.i("OneSignalExample", "button id called: " + event.action.actionID);
                } else {
                    Log.i("OneSignalExample", "button id called: " + event.action.actionID);
                }
            }
            Intent intent = new Intent(getApplicationContext(), SplashActivityRelease.class);
            // NEW_TASK is needed to start an activity from the application context.
            // REORDER_TO_FRONT brings a running splash instance forward instead of stacking a new
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Null when the notification has no extra data or no "catName" key.
            intent.putExtra("catName", openUrl);
            Log.i("OneSignalExample", "openURL = " + openUrl);
            startActivity(intent);
        }
    }

    /**
     * Static, since it uses nothing from the application and only logs.
     */
    public static class NotificationReceivedListener implements OneSignal.NotificationReceivedHandler {

        public NotificationReceivedListener() {
        }

        @Override
        public void notificationReceived(OSNotification event) {
            OSNotificationPayload notification = event.payload;
            JSONObject data = notification.additionalData;
            String notificationID = notification.notificationID;
            Log.i("OneSignalExample", "NotificationID received: " + notificationID);
            if (data != null) {
                String customKey = data.optString("customkey", null);
                if (customKey != null) {
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                }
            }

        }

    }
}
