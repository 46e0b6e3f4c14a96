/*
 * Bridges the game's string-based SDK calls to UmiPaySDKManager and runs each SDK call on the UI
 * thread of UnityPlayer.currentActivity. Instance fields hold shared state: login fills userId,
 * sign and time, which getExtraValue later returns. enterUI with uiType 201 fills the role and
 * server fields that pay copies into each order, so it must run before pay or those fields are
 * still null. Results go back to the game as SdkCallback codes.
 */
package com.teltenor.game.sdk.ow;

import android.util.Log;

import com.teltenor.game.sdk.SdkTypeConstant;
import com.teltenor.game.sdk.base.IGameSdk;
import com.teltenor.game.sdk.base.SdkCallback;
import com.unity3d.player.UnityPlayer;

import java.io.InputStream;

import net.umipay.android.GameParamInfo;
import net.umipay.android.GameUserInfo;
import net.umipay.android.UmiPaySDKManager;
import net.umipay.android.UmiPaymentInfo;
import net.umipay.android.interfaces.InitCallbackListener;
import net.umipay.android.interfaces.LoginCallbackListener;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSdk implements IGameSdk{
	 String roleId;      //角色id
	 String rolename;
 	 String servername;
	 String sign;
 	 String  time;
 	String rolelevel;
 	String serverId;
 	String userId;
 	
 	 public static final int ExtraValueType_INFO=102;
     public static final int ExtraValueType_SIGN=103;
     public static final int ExtraValueType_OPENID=101;
	 
	@Override
	public int getSdkType() {
		return SdkTypeConstant.SdkType_LW;
	}

	@Override
	public void initSdk(String info) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			public void run() {
				GameParamInfo gameParamInfo = new GameParamInfo();
		    	gameParamInfo.setAppId(GameConstant.AppID);
		    	gameParamInfo.setAppSecret(GameConstant.appsecret);
		    	gameParamInfo.setTestMode(false);
		        // onSdkInitFinished is left empty, so initSdk reports nothing back to the game.
		        UmiPaySDKManager.initSDK(UnityPlayer.currentActivity, gameParamInfo, new InitCallbackListener(){
					@Override
					public void onSdkInitFinished(int code, String msg) {}});
			}
		});
	 }

	@Override
	public void login(String info) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				 UmiPaySDKManager.showLoginView(UnityPlayer.currentActivity, new LoginCallbackListener(){
					@Override
					public void callback(int code, GameUserInfo user) {
				     		// Only a zero code together with a user counts as success: the uid,
				     		// sign and timestamp in seconds are kept for getExtraValue and the
				     		// game gets code 10. Any other result gives code 11 and leaves earlier
				     		// values untouched.
				     		if(code == 0 && null != user){
				     			userId = user.getUid();
								sign=user.getSign();
								time=String.valueOf(user.getTimestamp_s());
								SdkCallback.doLoginCallback(10, "登录成功");
							}else SdkCallback.doLoginCallback(11, "登录失败");}});
			}});
	}

	@Override
	public void logout() {}

	@Override
	public void pay(String info) {
		try {
			// The JSON is parsed on the calling thread, so bad JSON or a missing tradeNo or mount
			// reports code 3 through the dialog callback and no pay view opens.
			JSONObject jobj=new JSONObject(info);
			final String tradeNo=jobj.getString("tradeNo");
			final int mount=jobj.getInt("mount");
			UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					UmiPaymentInfo paymentInfo = new UmiPaymentInfo(); 	
					paymentInfo.setServiceType(1); 	
					paymentInfo.setPayMoney(mount);
					// The description appends "0元宝" to the amount, so mount 6 becomes "60元宝".
					paymentInfo.setDesc(mount + "0元宝"); 	
					paymentInfo.setTradeno(tradeNo); 	
					// Role and server fields come from the last enterUI call with uiType 201 and
					// are null if none has run.
					paymentInfo.setRoleGrade(rolelevel); 	
					paymentInfo.setRoleId(roleId); 	
					paymentInfo.setRoleName(rolename); 	
					paymentInfo.setServerId(serverId); 	
					// The trade number is also sent as the custom info, alongside setTradeno.
					paymentInfo.setCustomInfo(tradeNo); 	
					
					Log.i("GameSdk", "tradeNo = " +tradeNo);
					
					UmiPaySDKManager.showPayView(UnityPlayer.currentActivity, paymentInfo);
				}});
		} catch (JSONException e) {
			SdkCallback.doDialogCallback(3,"初始化参数设置错误!");
		}
	}
	@Override
	public void enterUI(final String info) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				try {
					JSONObject jobj = new JSONObject(info);
					int uiType=jobj.getInt("uiType");
					// 1001 opens account management, 201 caches the player's role and server for
					// later payments, and any other type does nothing.
					switch (uiType) {
                    case 1001:
                    	 UmiPaySDKManager.showAccountManageView(UnityPlayer.currentActivity);
                        break;
                    case 201:
                    	// roleName may be absent (giving an empty string) and level defaults to
                    	// "1", but serverName, serverId and uid are required. A missing one throws
                    	// after the earlier fields are already overwritten and reports code 3.
                    	rolename=jobj.optString("roleName");
                    	servername=jobj.getString("serverName");
                    	rolelevel=jobj.optString("level","1");
                    	serverId= jobj.getString("serverId");
                    	roleId = jobj.getString("uid");
                    	break;
                    default:break;
					}
				} catch (JSONException e) {
					SdkCallback.doDialogCallback(3,"初始化参数设置错误!");
				}
			}
		});
		
	}

	@Override
	public void onResume() {}

	@Override
	public void onPause() {}

	@Override
	public void onDestroy() {}

	@Override
	public void exitSdk() {
		
	}

	@Override
	public String getExtraValue(int valueType) {
		String value=null;
		// Maps 101 to the uid, 102 to the sign and 103 to the timestamp string; any other type, or
		// a call before a successful login, returns null.
		switch (valueType) {
		case ExtraValueType_OPENID:
			Log.i("GameSdk", "userId = " +userId);
			value=userId;
			break;
		case ExtraValueType_INFO:
			Log.i("GameSdk", "sign = " +sign);
			value=sign;
			break;
		case ExtraValueType_SIGN:
			Log.i("GameSdk", "time = " +time);
			value=time;
			break;
		default:
			break;
		}
		return value;
	}
	
	
	String getPacketId(){
    	// Falls back to the fixed id when the asset is missing, unreadable or empty, since
    	// getFromAssets returns an empty string on any failure.
    	String pid=getFromAssets("cw_packetid.txt");
    	if(pid==null||pid.length()==0){
    		pid="15180";
    	}
    	return pid;
    }
    public String getFromAssets(String fileName){
 		String result = "";   
         // Reads the whole asset as UTF-8 text, sizing the buffer from available(). The stream is
         // closed by try-with-resources, and any exception leaves the result as an empty string.
         try (InputStream in = UnityPlayer.currentActivity.getResources().getAssets().open(fileName)) {   
              // 获取文件的字节数   
              int length = in.available();   
              // 创建byte数组   
              byte[] buffer = new byte[length];   
              // 将文件中的数据读到byte数组中   
              in.read(buffer);   
               result = EncodingUtils.getString(buffer, "UTF-8");   
         } catch (Exception e) {   
              e.printStackTrace();   
         }
   
          return result;   
     }
}
