/*
 * Shows a splash screen, loads saved login data into static fields, and opens LoginActivity after
 * 1.8 seconds. purseData reads hp_manager, hp_custcode, hp_username and hp_password from the
 * "config" preferences. It decrypts each non-empty one with DES.decryptDES, using the same fixed
 * key string that BindActivity encrypts with.
 */
package com.hp.hpwork.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.example.hpwork.R;
import com.hp.hpwork.utils.DES;

/*
 * 欢迎界面
 */
public class HelloActivity extends Activity {

	/**
	 * These fields are static, so other activities read them directly, and they keep whatever the
	 * last purseData call set.
	 */
	public static String hp_manager="";		//url
	public static String hp_custcode="";		//公司编号
	public static String hp_username="";
	public static String hp_password="";
	public static String hp_uuid="";		//机器码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hello);
		getActionBar().hide();
		
		welcomeWait();
		
		//获取之前本地存储过的url和公司编号
		purseData();
		
	}
	
	/*
	 * 欢迎界面动态加载
	 */
	public void welcomeWait(){	
		//等待1.8秒后进入登录界面
		final Thread t = new Thread(){
			public void run(){
				super.run();
				try {
					Thread.sleep(1800);
					// Skips opening LoginActivity if this activity was finished during the
					// 1.8-second wait.
					if (HelloActivity.this.isFinishing()) return;
					startActivity(new Intent(HelloActivity.this,LoginActivity.class));
					HelloActivity.this.finish();
				}catch(Exception e){
					
				}
			}
		};
		t.start();
		
	}
	
	/*
	 * 获取之前本地存储过的url和公司编号
	 */
	public void purseData(){	
		
		try {
			
			// If the device id lookup throws, no preference is read and every field keeps its
			// previous value.
			TelephonyManager TelephonyMgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE); 
            //获取机器码
			hp_uuid = TelephonyMgr.getDeviceId(); 
			hp_manager = getSharedPreferences("config",MODE_PRIVATE).getString("hp_manager", "");
			hp_custcode = getSharedPreferences("config",MODE_PRIVATE).getString("hp_custcode", "");
			hp_username = getSharedPreferences("config",MODE_PRIVATE).getString("hp_username", "");
			hp_password = getSharedPreferences("config",MODE_PRIVATE).getString("hp_password", "");
			
			// An empty value means nothing was stored, so decryption is skipped. If one decryption
			// throws, the field that failed and the ones after it keep their stored,
			// still-encrypted text.
			if(!hp_manager.equals("")){
				hp_manager=DES.decryptDES(hp_manager,"12345678");
			}
			if(!hp_custcode.equals("")){
				hp_custcode=DES.decryptDES(hp_custcode,"12345678");
			}
			if(!hp_username.equals("")){
				hp_username=DES.decryptDES(hp_username,"12345678");
			}
			if(!hp_password.equals("")){
				hp_password=DES.decryptDES(hp_password,"12345678");
			}
			
		} catch (Exception E) {
					
				System.out.println("===de_flag:异常:"+E);
				
			}
	}
	
	
		
}
