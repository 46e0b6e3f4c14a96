// Stand-in for the payment and sign-in SDK's listener of initSDK.
package net.umipay.android.interfaces;

public interface InitCallbackListener {
	void onSdkInitFinished(int code, String msg);
}
