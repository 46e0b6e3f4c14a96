/*
 * Robolectric tests that launch MainActivity through the package's launch intent before each test,
 * then drive SdkRoot as the scripts would. Results are read back from the Android log by tag:
 * Unity for messages to the scripts, UmiPaySDK for SDK calls, and PluginActivity for version info.
 * Tests that need a signed-in user set UmiPaySDKManager.signedInUser themselves after the reset.
 */
package com.teltenor.game.sdk.ow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltenor.game.sdk.SdkRoot;
import com.teltenor.game.sdk.base.IGameSdk;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.umipay.android.GameUserInfo;
import net.umipay.android.UmiPaySDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** SdkRoot and the activity, called as the Unity scripts call them on the launched game. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
	/**
	 * Role info as enterUI takes it. pay later takes roleName, serverId and uid (uid becomes
	 * roleId) from it, and roleGrade comes out as 1 because there is no level.
	 * badInputAnswersDialogCallback3 shows that serverName is required.
	 */
	static final String ROLE = "{\"uiType\":201,\"roleName\":\"Hero\",\"serverName\":\"S1\",\"serverId\":\"7\",\"uid\":\"r42\"}";
	Intent launch;
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void start() {
		// The field is static, so without this reset a user set by
		// loginKeepsSignedInUidSignAndTime would carry into later tests.
		UmiPaySDKManager.signedInUser = null;
		launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.teltenor.game.sdk");
		// setup() runs create, start and resume, so initSDK is already logged when each test
		// begins.
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		activity = controller.get();
	}

	/**
	 * Joins the messages logged under one tag, each followed by a newline, so an empty result
	 * means nothing was logged under that tag in the current test.
	 */
	static String logs(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) sb.append(item.msg).append('\n');
		return sb.toString();
	}

	@Test
	public void startLaunchesMainActivityAndInitsSdk() {
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertSame(activity, UnityPlayer.currentActivity);
		// Exactly one line shows that initSDK ran once during launch, with GameConstant.AppID and
		// testMode false.
		assertEquals("initSDK appId=" + GameConstant.AppID + " testMode=false\n", logs("UmiPaySDK"));
	}

	@Test
	public void lifecyclePassesOnToGameSdk() {
		List<String> calls = new ArrayList<>();
		// Records each called method name. Returning null suits only void methods, and only
		// lifecycle methods are called here.
		SdkRoot.setGameSdk((IGameSdk) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IGameSdk.class},
				(proxy, method, args) -> { calls.add(method.getName()); return null; }));
		controller.pause().resume().pause().stop().destroy();
		// stop adds no call, so only pause, resume, pause and destroy reach IGameSdk.
		assertEquals(Arrays.asList("onPause", "onResume", "onPause", "onDestroy"), calls);
	}

	@Test
	public void channelTypeAndEmptyLogoutAndExit() {
		// GameSdk reports 1008, and logout and exitSdk must send nothing to the scripts.
		assertEquals(1008, SdkRoot.getSdkType());
		SdkRoot.logout();
		SdkRoot.exitSdk();
		assertEquals("", logs("Unity"));
	}

	@Test
	public void loginWithoutAccountCallsBackFailureAndKeepsNothing() {
		// With signedInUser null, the login view answers code 1. GameSdk turns that into
		// LoginCallback code 11 and keeps no uid, sign or time.
		SdkRoot.login("");
		assertEquals("SdkManager.LoginCallback(11|登录失败)\n", logs("Unity"));
		assertNull(SdkRoot.getExtraValue(101));
		assertNull(SdkRoot.getExtraValue(102));
		assertNull(SdkRoot.getExtraValue(103));
	}

	@Test
	public void loginKeepsSignedInUidSignAndTime() {
		// A signed-in user gives code 10. Values 101, 102 and 103 then return uid, sign and
		// timestamp as decimal text, and 104 stays null.
		UmiPaySDKManager.signedInUser = new GameUserInfo("u1", "s1", 1700000000L);
		SdkRoot.login("");
		assertEquals("SdkManager.LoginCallback(10|登录成功)\n", logs("Unity"));
		assertEquals("u1", SdkRoot.getExtraValue(101));
		assertEquals("s1", SdkRoot.getExtraValue(102));
		assertEquals("1700000000", SdkRoot.getExtraValue(103));
		assertNull(SdkRoot.getExtraValue(104));
	}

	@Test
	public void payCarriesRoleInfoOfEnterUI() {
		SdkRoot.enterUI(ROLE);
		// mount 6 becomes payMoney 6 and desc 60元宝, ten times the amount. tradeNo fills both
		// tradeno and customInfo, and serviceType is 1.
		SdkRoot.pay("{\"tradeNo\":\"T1\",\"mount\":6}");
		assertTrue(logs("UmiPaySDK").contains("pay view serviceType=1 payMoney=6 desc=60元宝 tradeno=T1 roleGrade=1"
				+ " roleId=r42 roleName=Hero serverId=7 customInfo=T1 (unpaid)"));
	}

	@Test
	public void badInputAnswersDialogCallback3() {
		// Text that is not JSON, pay without mount, broken JSON and role info without serverName
		// each give one DialogCallback code 3, and none opens a pay view.
		SdkRoot.pay("not json");
		SdkRoot.pay("{\"tradeNo\":\"T1\"}");
		SdkRoot.enterUI("{");
		SdkRoot.enterUI(ROLE.replace("serverName", "other"));
		String dialog = "SdkManager.DialogCallback(3|初始化参数设置错误!)\n";
		assertEquals(dialog + dialog + dialog + dialog, logs("Unity"));
		assertFalse(logs("UmiPaySDK").contains("pay view"));
	}

	@Test
	public void enterUI1001OpensAccountView() {
		// uiType 1001 opens the account management view.
		SdkRoot.enterUI("{\"uiType\":1001}");
		assertTrue(logs("UmiPaySDK").contains("account view"));
	}

	@Test
	public void openDownloadViewsUrlUnlessEmpty() {
		// Empty and null URLs start nothing; a non-empty URL starts an ACTION_VIEW intent with the
		// URL as its data.
		activity.openDownload("");
		activity.openDownload(null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.openDownload("https://example.org/game.apk");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.org/game.apk", started.getDataString());
	}

	@Test
	public void shortcutCarriesNameIconAndMainActivity() {
		activity.createShortCut();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast is the install-shortcut intent, which carries the app name, its icon
		// resource and an intent that opens MainActivity.
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("Teltenor Game", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals("com.teltenor.game.sdk:drawable/app_icon", icon.resourceName);
		Intent opens = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void versionInfoLogsManifestVersion() {
		activity.getVersionInfo();
		// startsWith leaves room for more text after versionName; the two values must match the
		// manifest.
		assertTrue(logs("PluginActivity").startsWith("versionCode=1 versionName=1.0 "));
	}

	@Test
	public void missingAssetGivesEmptyTextAndDefaultPacketId() {
		// Without cw_packetid.txt in the assets, getFromAssets returns an empty string and
		// getPacketId falls back to 15180.
		GameSdk sdk = new GameSdk();
		assertEquals("", sdk.getFromAssets("cw_packetid.txt"));
		assertEquals("15180", sdk.getPacketId());
	}
}
