// Stand-in for the payment and sign-in SDK's GameParamInfo: the game's parameters for initSDK.
package net.umipay.android;

public class GameParamInfo {
	String appId;
	String appSecret;
	boolean testMode;

	public void setAppId(String appId) { this.appId = appId; }
	public void setAppSecret(String appSecret) { this.appSecret = appSecret; }
	public void setTestMode(boolean testMode) { this.testMode = testMode; }
}
