/*
 * Both methods build the same payload and differ only in the receiving method, LoginCallback or
 * DialogCallback; for example, code 10 with message ok gives "10|ok". A null msg becomes the text
 * "null" through string concatenation.
 */
package com.teltenor.game.sdk.base;

import com.unity3d.player.UnityPlayer;

/** Answers the Unity scripts: the game object SdkManager hears each callback as "code|message". */
public class SdkCallback {
	public static final String GAME_OBJECT = "SdkManager";

	public static void doLoginCallback(int code, String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "LoginCallback", code + "|" + msg);
	}

	public static void doDialogCallback(int code, String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "DialogCallback", code + "|" + msg);
	}
}
