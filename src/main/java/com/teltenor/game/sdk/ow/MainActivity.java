/*
 * Fills in PluginActivity's hooks. setGameSdk stores a new GameSdk in SdkRoot, and InitSdk calls
 * SdkRoot.initSdk with null info. That call dereferences the stored SDK, so setGameSdk must
 * already have run. Name and icon come from resources.
 */
package com.teltenor.game.sdk.ow;

import com.teltenor.game.sdk.R;
import com.teltenor.game.sdk.SdkRoot;
import com.teltenor.game.sdk.base.PluginActivity;

/** The game's launcher activity: joins GameSdk to SdkRoot and initialises it. */
public class MainActivity extends PluginActivity {
	@Override
	public void setGameSdk() {
		SdkRoot.setGameSdk(new GameSdk());
	}

	@Override
	public void InitSdk() {
		SdkRoot.initSdk(null);
	}

	@Override
	public String getAppName() {
		return getString(R.string.app_name);
	}

	@Override
	public int getAppIconId() {
		return R.drawable.app_icon;
	}
}
