// Stand-in for Unity's UnityPlayerActivity, which the engine brings in the game: a plain Activity that becomes UnityPlayer.currentActivity.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		UnityPlayer.currentActivity = this;
	}
}
