/*
 * Registers this device under a company number. initView fills in the device id from
 * TelephonyManager and prefills the company number from HelloActivity.hp_custcode. bind checks the
 * fields, and http posts them on a background thread to BuildConfig.HP_MANAGER. The worker thread
 * reports back through handler with what 1 (the response body) or 2 (failure). On a result code of
 * "0", the URL and company number are saved encrypted in the "config" preferences, and both the
 * back key and finishPage return the company number to the caller with result code 1.
 */
package com.hp.hpwork.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.hpwork.BuildConfig;
import com.example.hpwork.R;
import com.hp.hpwork.utils.CommonUtils;
import com.hp.hpwork.utils.CustomDialogOk;
import com.hp.hpwork.utils.DES;
import com.hp.hpwork.utils.LoadDialog;
import com.hp.hpwork.utils.NToast;
import com.hp.hpwork.utils.coder;
import com.hp.hpwork.utils.hpquest;
import com.hp.hpwork.utils.wxuser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends Activity implements View.OnClickListener{

	/**
	 * sp and editor are both assigned in initView, and the success branch of handler writes
	 * through editor.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private Context mContext;
	private EditText de_bind_flag;	//机器编号
	private EditText de_bind_num;	//公司编号
	private EditText de_bind_name;	//昵称
	private Button de_bind_sign;	//绑定
	/*************************************************************************************
	 * handler请求提交
	 */
	
	private Handler handler = new Handler() {
		// Runs on the thread that created the handler. what 1 carries the response body in obj,
		// and what 2 means a non-200 status or an exception in http. Both cases first dismiss the
		// loading dialog that http showed.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				LoadDialog.dismiss(mContext);
				String result = (String) msg.obj;
				try {
					
				    //把一个字符串转换为一个JSONObject对象
				    JSONObject jsonObj = new JSONObject(result).getJSONObject("result");
				    String code=jsonObj.getString("code");
				    String message=jsonObj.getString("msg");
				    // Any code other than the string "0" is a failure: the company number field is
				    // cleared and the server's msg is shown in an error dialog that is given this
				    // handler.
				    if(!code.equals("0")){
				    	
				    	de_bind_num.setText("");
				    	CustomDialogOk customdialog = new CustomDialogOk(BindActivity.this, R.style.mystyle,R.layout.customdialogok);
									 
									  customdialog.setTitle("错误提示");
									  customdialog.setType(1);
									  customdialog.setHandler(handler);
									  customdialog.setMessage(message);
									  customdialog.show();
				    }else{
				    	NToast.shortToast(BindActivity.this, "绑定成功");
				    	
				    	//本地存储url以及公司编号
				    	try {
							// Both values go through DES.encryptDES with a fixed key string, and
							// HelloActivity.purseData decrypts the same preference keys with the
							// same string. If this throws, the exception is swallowed after the
							// success toast and nothing is saved.
							String en_hp_manager = DES.encryptDES(BuildConfig.HP_MANAGER,"12345678");
							String en_hp_custcode = DES.encryptDES(de_bind_num.getText().toString(),"12345678");
							
							editor.putString("hp_manager", en_hp_manager);
							editor.putString("hp_custcode", en_hp_custcode);	
							editor.apply();	
							
						} catch (Exception e) {
							
						}
				    }
				    
				} catch (JSONException e) {
				    System.out.println("Json parse error");
				    e.printStackTrace();
				}
				
				break;
			case 2:
				LoadDialog.dismiss(mContext);
	    	    NToast.shortToast(BindActivity.this, "服务端错误");
				break;
			default:
				break;
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		getActionBar().hide();
		// http and handler use mContext for the network check and the loading dialog.
		mContext = this;
		initView();
	}
	public void initView() {
		
		de_bind_flag=findViewById(R.id.de_bind_flag);		//机器编号
		de_bind_num=findViewById(R.id.de_bind_num);		//公司编号
		de_bind_name=findViewById(R.id.de_bind_name);
		//填入本地存储过的公司编号
		de_bind_num.setText(HelloActivity.hp_custcode);
		
		
		de_bind_sign=findViewById(R.id.de_bind_sign);		//确认提交
		de_bind_sign.setOnClickListener(this);
		
		TelephonyManager TelephonyMgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE); 
        // The device id becomes the uuid in the request, and the field is disabled so it cannot be
        // edited.
        String szImei = TelephonyMgr.getDeviceId(); 
        de_bind_flag.setText(szImei);
        de_bind_flag.setEnabled(false);
		
		
		sp=getSharedPreferences("config",Context.MODE_PRIVATE);
		editor=sp.edit();	 
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.de_bind_sign:
			bind();
			break;
		default:
			break;
		}
		
	}
	/*
	 * 返回
	 */
	public void finishPage(View view){
		
		// Same result as the back key: result code 1 with the current company number under
		// hp_custcode, whether or not binding succeeded.
		Intent intent = new Intent(BindActivity.this, LoginActivity.class);
        intent.putExtra("hp_custcode", de_bind_num.getText().toString());
         setResult(1, intent);
         finish();
	}
	
	/*
	 * 绑定设备
	 */
	public void bind(){
		
		String hp_uuid=de_bind_flag.getText().toString();		//机器编号
		String hp_custcode=de_bind_num.getText().toString();	//公司代码
		String hp_nickname=de_bind_name.getText().toString();	//昵称
	
		
		// Only the company number and nickname are checked, and an empty one shows a toast and
		// stops before any request.
		if(hp_custcode==null||hp_custcode.equals("")){
			NToast.shortToast(BindActivity.this, "请输入公司号码");
		}else if(hp_nickname==null||hp_nickname.equals("")){
			NToast.shortToast(BindActivity.this, "请输入昵称");
		}else{
			try {
				
				http();
					
				} catch (Exception E) {
							
						System.out.println("===de_flag:异常:"+E);
						
					}
		}
	}
	
	public void http(){
		// Without a network no request starts and no dialog appears; otherwise the loading dialog
		// stays until handler receives message 1 or 2.
		if (!CommonUtils.isNetworkConnected(mContext)) {
			NToast.shortToast(mContext,R.string.check_network);
		} else {
			LoadDialog.show(mContext);
			
			// The blocking HTTP call runs off the UI thread, and every path through run sends
			// message 1 or 2 to handler.
			Thread t = new Thread() {
				public void run() {
					String path = BuildConfig.HP_MANAGER;
				try {
				    URL url = new URL(path);
				    HttpURLConnection conn = (HttpURLConnection) url
							    .openConnection();
				
				    conn.setRequestMethod("POST");
				    conn.setReadTimeout(5000);
				    conn.setConnectTimeout(5000);
				
				    // POST请求
				    
				    hpquest hpq=new hpquest();
					JSONObject jo=new JSONObject();
				    
				    // usercode, password and requestcode are sent empty, so the request carries
				    // only nickname, custcode and uuid as identifying data.
				    jo.put("usercode", "");
					jo.put("password", "");
					jo.put("requestcode","");
					jo.put("nickname",de_bind_name.getText().toString());
					jo.put("custcode",de_bind_num.getText().toString());
					jo.put("uuid", de_bind_flag.getText().toString());
					
					hpq.setquest(hpq.getquest().put(jo));
					
					wxuser iu=new wxuser();
					
					//	得到当前程序的版本号
			    	
			    	iu.setfversionno(getVersion());
					// The user part holds the version string (for example HPWork_And_2.3) and the
					// same company number.
					iu.setcustcode(de_bind_num.getText().toString());
					
					hpq.setuser(iu);
					
					
					// 请求数据转为字符串
					String hpdata = hpq.getString();
					
					
				    // A fresh random key from coder.randKey encrypts the request text with
				    // coder.aesEncrypt. The key itself is encrypted with coder's public key and
				    // Base64-encoded as hpinit.
				    String key = coder.randKey();
				    String hpinit = coder.encryptBASE64(coder.encryptByPublicKey(key.getBytes(), coder.get_publickey()));
				    hpdata = coder.aesEncrypt(hpdata, key);
					
				    // Spaces are removed first, because URLEncoder would otherwise turn them into
				    // '+'.
				    hpdata = hpdata.replace(" ", "");
				    hpinit = URLEncoder.encode(hpinit,"UTF-8");
				    hpdata = URLEncoder.encode(hpdata,"UTF-8");
				    
				    // The body has a fixed hpaction and hpbusiness=xtsz_mach_reg. hpdata and
				    // hpinit are already URL-encoded, so characters such as '+' and '=' are not
				    // altered by form decoding.
				    String data = "hpaction=action&hpbusiness=xtsz_mach_reg&hpdata="+hpdata+"&hpinit="+hpinit;
				
				    // Content-Length is the UTF-8 byte count of the body, which here equals its
				    // character count because URL-encoded text is ASCII.
				    byte[] data_outputBytes = data.getBytes("UTF-8");
				    conn.setRequestProperty("Content-Length",
						    Integer.toString(data_outputBytes.length));
				
				    conn.setDoOutput(true);
				    conn.getOutputStream().write(data_outputBytes);
				
				    // Only status 200 reads the body; any other status sends message 2, which the
				    // UI shows as a server error, just as a caught exception does.
				    if (conn.getResponseCode() == 200) {
						
				    	//获取输入流
						InputStream is = conn.getInputStream();
						
						//把得到的json串转换为字符串
						String result = inputStream2String(is);
						
						//发送消息
						Message msg = new Message();
						msg.obj = result;
						msg.what = 1;
						handler.sendMessage(msg);
						
				    } else {
				    	//连接失败
						Message msg = handler.obtainMessage();
						msg.what = 2;
						handler.sendMessage(msg);
				    }
				} catch (Exception e) {
				    e.printStackTrace();
				    handler.sendEmptyMessage(2);
				}
				}
			};
			t.start();

		}
	}

	/**
	 * Reads to the end of the stream in 1024-byte chunks, closes it, and decodes with the platform
	 * default charset. An empty body gives an empty string, which the JSON parse in handler then
	 * rejects.
	 */
	public static String inputStream2String(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = is.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		is.close();
		return baos.toString();
	}
	
	 //获取客户端现在的版本号
	 public String getVersion(){
		 // The result is this prefix plus versionName, so versionName 2.3 gives HPWork_And_2.3. If
		 // the package lookup throws, HPWork_And_1.0 is returned.
		 String b="HPWork_And_";
		 try {
			//获取packagemanager的实例
			PackageManager manager = getPackageManager();
			//getPackageName()是当前应用的包名
			PackageInfo info = manager.getPackageInfo(getPackageName(),0);
			String version = info.versionName;
			
			return b+version;
			
		
		
	 } catch (Exception e) {
		 e.printStackTrace();
		// 获取失败时使用默认版本号
			 return b+"1.0";

			 }
	 }
	 
	    /*
	     * 返回键：把公司编号传回登录界面
	     */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only the back key finishes with result code 1 and the company number, and the method
			// returns false for every key, including back.
			if(keyCode == KeyEvent.KEYCODE_BACK){
				
				Intent intent = new Intent(BindActivity.this, LoginActivity.class);
			    intent.putExtra("hp_custcode", de_bind_num.getText().toString());
			    setResult(1, intent);
			    finish();
				
			}
		    return false;
		}
}
