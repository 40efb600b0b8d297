/*
 * Adds nothing to BaseActivity beyond an empty public constructor.
 */
package com.dallefen.rtoownerinfo.splash;

import common.BaseActivity;

public class LaunchFullAdsActivityTransparent extends BaseActivity {

    public LaunchFullAdsActivityTransparent() {
    }
}
