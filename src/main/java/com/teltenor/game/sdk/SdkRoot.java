/*
 * Keeps two static references, the activity and the IGameSdk, and forwards each call to one of
 * them: the app name and icon id go to the activity, while lifecycle, login, pay and UI calls go
 * to the game SDK. Each forwarder reads its field without a null check, so setPlugin and
 * setGameSdk must run before the matching calls, or those calls throw NullPointerException.
 */
package com.teltenor.game.sdk;

import com.teltenor.game.sdk.base.IActivity;
import com.teltenor.game.sdk.base.IGameSdk;

/** The static hub: the Unity scripts reach the game's IGameSdk through it. */
public class SdkRoot {
	private static IActivity plugin;
	private static IGameSdk gameSdk;

	public static void setPlugin(IActivity activity) { plugin = activity; }
	/**
	 * A later call replaces the stored SDK; GameSdkTest uses this to put a recording proxy in
	 * place after launch.
	 */
	public static void setGameSdk(IGameSdk sdk) { gameSdk = sdk; }

	public static String getAppName() { return plugin.getAppName(); }
	public static int getAppIconId() { return plugin.getAppIconId(); }

	public static void onPause() { gameSdk.onPause(); }
	public static void onResume() { gameSdk.onResume(); }
	public static void onDestroy() { gameSdk.onDestroy(); }

	public static int getSdkType() { return gameSdk.getSdkType(); }
	public static void initSdk(String info) { gameSdk.initSdk(info); }
	public static void login(String info) { gameSdk.login(info); }
	public static void logout() { gameSdk.logout(); }
	public static void pay(String info) { gameSdk.pay(info); }
	public static void enterUI(String info) { gameSdk.enterUI(info); }
	public static void exitSdk() { gameSdk.exitSdk(); }
	public static String getExtraValue(int valueType) { return gameSdk.getExtraValue(valueType); }
}
