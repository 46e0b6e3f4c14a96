/*
 * A single test that runs one script session in order: launch, enterUI with role info, pay, login,
 * read an extra value and the SDK type, then open the account view. ShadowLog.stream sends every
 * log line to standard output, next to the printed values. It asserts nothing, so it only shows
 * what the calls return.
 */
package com.teltenor.game.sdk.ow;

import android.content.Intent;

import com.teltenor.game.sdk.SdkRoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: plays the Unity scripts' part, since Unity can't run here. It launches the game as
 * Android does and calls SdkRoot as a script would; the stand-ins' logs show what comes back.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptExample {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.teltenor.game.sdk");
		Robolectric.buildActivity(MainActivity.class, launch).setup();

		// Role info goes in first because pay takes the role name, server id and uid from it.
		SdkRoot.enterUI("{\"uiType\":201,\"roleName\":\"Hero\",\"serverName\":\"S1\",\"level\":\"12\",\"serverId\":\"7\",\"uid\":\"r42\"}");
		SdkRoot.pay("{\"tradeNo\":\"T1001\",\"mount\":6}");
		// Unless UmiPaySDKManager.signedInUser holds a user, login answers with failure and the
		// printed extra value is null.
		SdkRoot.login("");
		System.out.println("getExtraValue(101) = " + SdkRoot.getExtraValue(GameSdk.ExtraValueType_OPENID));
		System.out.println("getSdkType = " + SdkRoot.getSdkType());
		SdkRoot.enterUI("{\"uiType\":1001}");
	}
}
