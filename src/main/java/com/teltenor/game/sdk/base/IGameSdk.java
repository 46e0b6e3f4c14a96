/*
 * Game SDK contract: SdkRoot forwards every script call and lifecycle event to the single
 * implementation stored through setGameSdk.
 */
package com.teltenor.game.sdk.base;

public interface IGameSdk {
	int getSdkType();
	void initSdk(String info);
	void login(String info);
	void logout();
	void pay(String info);
	void enterUI(String info);
	void onResume();
	void onPause();
	void onDestroy();
	void exitSdk();
	String getExtraValue(int valueType);
}
