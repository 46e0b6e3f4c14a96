// Stand-in for the payment and sign-in SDK, which can't be had here: it shows no views and takes no payment (always unpaid), it logs what it would show.
package net.umipay.android;

import android.app.Activity;
import android.util.Log;

import net.umipay.android.interfaces.InitCallbackListener;
import net.umipay.android.interfaces.LoginCallbackListener;

public class UmiPaySDKManager {
	private static final String TAG = "UmiPaySDK";
	/** The account that the login view signs in; null, "not signed in", unless a test sets one. */
	public static GameUserInfo signedInUser;

	public static void initSDK(Activity activity, GameParamInfo info, InitCallbackListener listener) {
		Log.i(TAG, "initSDK appId=" + info.appId + " testMode=" + info.testMode);
		listener.onSdkInitFinished(0, "init finished");
	}

	public static void showLoginView(Activity activity, LoginCallbackListener listener) {
		Log.i(TAG, "login view");
		listener.callback(signedInUser == null ? 1 : 0, signedInUser);
	}

	public static void showPayView(Activity activity, UmiPaymentInfo paymentInfo) {
		Log.i(TAG, "pay view " + paymentInfo + " (unpaid)");
	}

	public static void showAccountManageView(Activity activity) {
		Log.i(TAG, "account view");
	}
}
