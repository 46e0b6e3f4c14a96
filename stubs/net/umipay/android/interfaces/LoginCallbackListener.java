// Stand-in for the payment and sign-in SDK's listener of the login view.
package net.umipay.android.interfaces;

import net.umipay.android.GameUserInfo;

public interface LoginCallbackListener {
	void callback(int code, GameUserInfo user);
}
