/*
 * Activity contract; SdkRoot reads only its app name and icon id.
 */
package com.teltenor.game.sdk.base;

import android.graphics.drawable.Drawable;

public interface IActivity {
	void setGameSdk();
	String getAppName();
	int getAppIconId();
	Drawable getAppIcon();
	Drawable getInfoIcon();
}
