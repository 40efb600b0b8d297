// Stand-in for the Facebook Audience Network SDK (not the real SDK): the colours a rendered native
// ad would use. Nothing is ever rendered, so the setters only hand the attributes back.
package com.facebook.ads;

import android.content.Context;

public class NativeAdViewAttributes {

    public NativeAdViewAttributes(Context context) {
    }

    public NativeAdViewAttributes setBackgroundColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }
}
