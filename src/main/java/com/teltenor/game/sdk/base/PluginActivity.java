/*
 * Base Unity activity that links the game's activity to SdkRoot and forwards pause, resume and
 * destroy to it. It also offers helpers for logging package info, opening a download URL and
 * adding a launcher shortcut. Subclasses supply the SDK setup through InitSdk, which onCreate
 * calls after registering the activity and after the setGameSdk hook. The shortcut helpers share
 * the app name from SdkRoot: the existence check queries the launcher by that title, and creation
 * broadcasts only when the check finds nothing.
 */
package com.teltenor.game.sdk.base;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.teltenor.game.sdk.SdkRoot;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

public abstract class PluginActivity extends UnityPlayerActivity implements IActivity{
	private static final String TAG = "PluginActivity";
    /**
     * Registration with SdkRoot comes first, so setGameSdk and the subclass's InitSdk run with
     * this activity already handed to SdkRoot.
     */
    public void onCreate(Bundle b){
    	super.onCreate(b);
    	SdkRoot.setPlugin(this);
    	setGameSdk();
    	InitSdk();
    }
    

	/**
	 * Empty hook; subclasses override it to choose the game SDK before InitSdk runs.
	 */
	@Override
	public void setGameSdk() {
		
	}
	
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
		
	}
	protected void onPause()
	{
		super.onPause(); 
		SdkRoot.onPause();
	}
	protected void onResume()
	{
		super.onResume(); 
		SdkRoot.onResume();
	}
	@Override
	protected void onDestroy()
	{
		// SdkRoot is told before super.onDestroy, so its teardown runs while the activity is not
		// yet destroyed.
		SdkRoot.onDestroy();
		super.onDestroy();
	}
	
	/**
	 * These getters return null or 0 here and below; a subclass that needs real values must
	 * override them.
	 */
	@Override
	public String getAppName() {
		return null;
	}

	@Override
	public int getAppIconId() {
		return 0;
	}

	@Override
	public Drawable getAppIcon() {
		return null;
	}

	
	
	@Override
	public Drawable getInfoIcon() {
		return null;
	}
	public void getVersionInfo(){
		 PackageManager pm = this.getPackageManager();
		// Any failure, such as the package not being found, is only logged, so the method never
		// throws.
		try{
			 PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
			 Log.i(TAG, "versionCode="+pi.versionCode+" versionName="+pi.versionName+" sharedUserLabel="+pi.sharedUserLabel+" sharedUserId="+pi.sharedUserId);
		}catch(Exception e){
			Log.i(TAG, "getVersionInfo error="+e.getMessage());
		}
	}
	public void listInstalledPackage(){
		 try {
			 List<PackageInfo> pis = getPackageManager().getInstalledPackages(0);  
			 StringBuilder sb=new StringBuilder();
			 for (PackageInfo pi : pis) {   
				   sb.append(pi.applicationInfo.loadLabel(getPackageManager()).toString());sb.append(";");
			}
		 }catch (Exception e) {
			}
	}
	 public void openDownload(String url){
		Log.i(TAG,"download url="+url);
		 // A null or empty URL is ignored; anything else goes to whichever app handles ACTION_VIEW
		 // for it.
		 if(url!=null&&url.length()>0){
		 Uri uri = Uri.parse(url);  
		 Intent it = new Intent(Intent.ACTION_VIEW, uri);  
		 startActivity(it); 
		 }
	 }
	 
	 /**
	     * 为程序创建桌面快捷方式
	     */
	    public void createShortCut() {
	         // The broadcast is sent only when the launcher query found no entry titled with the
	         // app name, and the "duplicate" extra also asks the launcher not to add a second one.
	         if(!IsExistShortCut()){
	            Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
	            // 不允许重复创建
	            shortcutintent.putExtra("duplicate", false); 
	            // 需要现实的名称
	            shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, SdkRoot.getAppName());
	            // 快捷图片  
	            Parcelable icon = Intent.ShortcutIconResource.fromContext(  
	                    getApplicationContext(), SdkRoot.getAppIconId());  
	            shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);  
	            // 快捷方式的动作  
	            shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(getApplicationContext(), getClass()));  
	            sendBroadcast(shortcutintent);  
	        }
	    }

	    /**
	     * 判断桌面是否已有此快捷方式
	     */
	    public boolean IsExistShortCut() { 
	        String uriStr;  
	        boolean exists=false;  
	        // Below API 8 the older launcher's favorites provider is queried; from API 8 on, the
	        // launcher2 provider is used.
	        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {  
	            uriStr = "content://com.android.launcher.settings/favorites?notify=true";  
	        } else {  
	            uriStr = "content://com.android.launcher2.settings/favorites?notify=true";  
	        }  
	        ContentResolver resolver = getContentResolver(); 
            // Matches rows whose title equals SdkRoot.getAppName(); a null cursor leaves exists
            // false.
            final Cursor cursor = resolver.query(Uri.parse(uriStr), null, "title=?", new String[] { SdkRoot.getAppName() }, null);
	        if (cursor != null) {
	        	if (cursor.getCount()>0) {
	        		exists=true;
	        	}
	        	// The cursor is closed on this path; the result depends only on whether at least
	        	// one row matched.
	        	cursor.close();
	        } 
	        return exists;
	    }
	    
	    public abstract void InitSdk();

}
