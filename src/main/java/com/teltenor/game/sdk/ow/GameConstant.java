/*
 * App credentials that GameSdk passes to the payment SDK at initialization.
 */
package com.teltenor.game.sdk.ow;

public class GameConstant {
	
	   public final static String AppID = "YOUR_APP_ID"; 
	   public final static String appsecret = "YOUR_APP_SECRET";
}
