/*
 * Shows a login form whose account-set spinner is filled from a server list, then signs the user
 * in through a two-step exchange with the server. On each resume, initView calls getSOB, which
 * waits for its worker thread so the adapter is ready before it is attached. Sign-in calls http,
 * which asks the manager endpoint for business URLs and a token; the handler then either opens the
 * admin web page directly (what 4) or calls login against the returned URL (what 3). On success
 * the DES-encrypted credentials are saved and RongWebActivity opens. Worker threads report only
 * through handler messages: 1 and 3 carry response JSON, and 2 signals a failed request.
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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.example.hpwork.BuildConfig;
import com.example.hpwork.R;
import com.hp.hpwork.utils.CommonUtils;
import com.hp.hpwork.utils.CustomDialogEdit;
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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener {

	private Context mContext;
	private Button loginbtn;
	private EditText admin;
	private EditText password;
	private Spinner spinner;
	private ImageView logo;
	/**
	 * Holds entries formatted as "name(code)", built in getSOB; initView and onClick recover the
	 * code by splitting on the parentheses. Stays null until a list has loaded.
	 */
	private List<String> list = null;
	private ArrayAdapter<String> adapter = null;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Overwritten by getSOB's loop with the last record, and by onClick with the selected entry's
	 * name.
	 */
	private String custname = "";
	/**
	 * Static, so it outlives this activity instance; http stores the chosen code here, and
	 * initView reselects the spinner row with the same code.
	 */
	private static String tmpcustcode = "";
	/**
	 * Set from the spinner in onClick or from the bind result in onActivityResult; login sends it
	 * as the account-set code and the case 3 web URL uses it as gid.
	 */
	private String custcode = "";
	private String nickname = "";
	private String machineno = "";
	/**
	 * Base URL taken from furl1 without the "/business" suffix; both web page URLs are built on
	 * it.
	 */
	private String path = "";

	/**
	 * Scratch result of splitting a "name(code)" entry, reused by initView and onClick.
	 */
	private String[] cust;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		getActionBar().hide();
		mContext = this;
		// The same "config" preferences are read in onActivityResult; the editor is used in
		// handler case 3 to persist credentials.
		sp = LoginActivity.this.getSharedPreferences("config",
				Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	/**
	 * Runs from onResume, so the views are looked up again and the account list is re-fetched each
	 * time the activity returns to the foreground. The text fields are prefilled from
	 * HelloActivity's statics.
	 */
	public void initView() {
		try {
			admin = this.findViewById(R.id.de_login_zh);
			admin.setText(HelloActivity.hp_username);
			password = this.findViewById(R.id.de_login_password);
			password.setText(HelloActivity.hp_password);
			loginbtn = this.findViewById(R.id.de_login_sign);
			logo = this.findViewById(R.id.de_login_logo);
			loginbtn.setOnClickListener(this);
			logo.setOnClickListener(this);
			spinner = this.findViewById(R.id.de_login_custcode);
			// 将可选内容与ArrayAdapter连接起来
			
			this.getSOB();
			spinner.setAdapter(adapter);
			// list stays null when the account list could not be loaded
			for (int i = 0; list != null && i < list.size(); i++) {
				// For example, "Main(0001)" splits on "(" into "Main" and "0001)"; splitting the
				// second part on ")" leaves "0001".
				cust = list.get(i).split("\\(");
				String tcustcode = cust[1].split("\\)")[0];
				if (tmpcustcode.equals(tcustcode)) {
					spinner.setSelection(i);
				}
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		// The logo opens a password dialog that receives the handler so it can post its outcome
		// back. The sign-in button validates its inputs before any request is made.
		switch (v.getId()) {
		case R.id.de_login_logo:
			CustomDialogEdit customdialog = new CustomDialogEdit(this,
					R.style.mystyle, R.layout.customdialogedit);
			customdialog.setTitle("客户号设置");
			customdialog.setType(2);
			customdialog.setHandler(handler);
			customdialog.setMessage("请输入密码");
			customdialog.show();
			break;

		case R.id.de_login_sign:
			if (admin.getText().toString().equals("")) {
				NToast.shortToast(mContext, "请输入帐号");
			} else if (password.getText().toString().equals("")) {
				NToast.shortToast(mContext, "请输入密码");
			} else if (spinner.getSelectedItemPosition() < 0) {
				NToast.shortToast(mContext, "请选择帐套");
			} else {
				// An ArrayAdapter's item id equals its position, so this indexes list with the
				// selected row.
				cust = list.get((int) spinner.getSelectedItemId())
						.split("\\(");
				custname = cust[0];
				custcode = cust[1].split("\\)")[0];
				// A bound customer code is required before the server is contacted; without one,
				// only an error dialog is shown.
				if (HelloActivity.hp_custcode.equals("")) {
					CustomDialogOk customdialog2 = new CustomDialogOk(this,
							R.style.mystyle, R.layout.customdialogok);
					customdialog2.setTitle("错误提示");
					customdialog2.setType(1);
					customdialog2.setHandler(handler);
					customdialog2.setMessage("您未进行绑定操作,请绑定后登录");
					customdialog2.show();
				} else {
					http();
				}
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 comes from handler case 100, which starts BindActivity. The stored code
		// is decrypted into HelloActivity, and the returned extra is decrypted into custcode. A
		// missing data Intent throws inside the try and is only printed.
		switch (requestCode) {
		case 1:

			try {
				SharedPreferences sp = getSharedPreferences("config",
						Context.MODE_PRIVATE);
				HelloActivity.hp_custcode = sp.getString("hp_custcode", "");
				if (!HelloActivity.hp_custcode.equals("")) {
					HelloActivity.hp_custcode = DES.decryptDES(HelloActivity.hp_custcode, "12345678");
				}
				custcode = data.getExtras().getString("hp_custcode");
				if (!custcode.equals("")) {
					custcode = DES.decryptDES(custcode, "12345678");
				}
			} catch (Exception E) {
				System.out.println("===de_flag:异常:" + E);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		initView();
	}

	/**
	 * First step of sign-in: it checks the network, shows the loading dialog and fills hp_uuid
	 * from the device ID once. The worker posts 1 with the response body, or 2 on a non-200 status
	 * or an exception.
	 */
	public void http() {
		if (!CommonUtils.isNetworkConnected(mContext)) {
			NToast.shortToast(mContext, R.string.check_network);
			return;
		}
		LoadDialog.show(mContext);
		if (HelloActivity.hp_uuid.isEmpty()) {
			TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			HelloActivity.hp_uuid = TelephonyMgr.getDeviceId();
		}
		Thread t = new Thread() {
			public void run() {
				String path = BuildConfig.HP_MANAGER;
				try {
					// Remembered so that the next initView reselects this account set in the
					// spinner.
					tmpcustcode = custcode;
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setRequestMethod("POST");
					conn.setReadTimeout(15000);
					conn.setConnectTimeout(15000);
					hpquest hpq = new hpquest();
					JSONObject jo = new JSONObject();
					jo.put("usercode", admin.getText());
					jo.put("password", password.getText());
					// This request carries the bound customer code; the spinner's code is only
					// sent later, by login.
					jo.put("custcode", HelloActivity.hp_custcode);
					jo.put("uuid", HelloActivity.hp_uuid);
					hpq.setquest(hpq.getquest().put(jo));
					wxuser iu = new wxuser();
					iu.setfversionno(getVersion());
					iu.setcustcode(HelloActivity.hp_custcode);
					hpq.setuser(iu);
					String hpdata = hpq.getString();

					// Each request uses a fresh random key encrypted with the public key and
					// Base64-encoded, while the payload is AES-encrypted with that key. Both
					// values are URL-encoded because they travel in a form body.
					String key = coder.randKey();
					String hpinit = coder.encryptBASE64(coder
							.encryptByPublicKey(key.getBytes(),
									coder.get_publickey()));

					hpdata = coder.aesEncrypt(hpdata, key);
					hpdata = hpdata.replace(" ", ""); // 去掉空格
					hpinit = URLEncoder.encode(hpinit, "UTF-8");
					hpdata = URLEncoder.encode(hpdata, "UTF-8");
					String data = "hpaction=action&hpbusiness=xtsz_get_url&hpdata="
							+ hpdata + "&hpinit=" + hpinit;
					byte[] data_outputBytes = data.getBytes("UTF-8");
					// The length is counted in UTF-8 bytes, not characters, so it matches exactly
					// what is written.
					conn.setRequestProperty("Content-Length",
							Integer.toString(data_outputBytes.length));
					conn.setDoOutput(true);
					conn.getOutputStream().write(data_outputBytes);
					if (conn.getResponseCode() == 200) {
						InputStream is = conn.getInputStream();
						String result = inputStream2String(is);
						Message msg = new Message();
						msg.obj = result;
						msg.what = 1;
						handler.sendMessage(msg);
					} else {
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

	/**
	 * Loads the account sets the bound customer may choose from. The join at the end makes this a
	 * blocking call, which is why it declares InterruptedException.
	 */
	public void getSOB() throws InterruptedException {
		if (!CommonUtils.isNetworkConnected(mContext)) {
			NToast.shortToast(mContext, R.string.check_network);
			return;
		}
		if (HelloActivity.hp_uuid.isEmpty()) {
			TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			HelloActivity.hp_uuid = TelephonyMgr.getDeviceId();
		}
		LoadDialog.show(mContext);

		Thread t = new Thread() {
			public void run() {
				String path = BuildConfig.HP_MANAGER;
				try {
					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setRequestMethod("POST");
					conn.setReadTimeout(15000);
					conn.setConnectTimeout(15000);
					hpquest hpq = new hpquest();
					JSONObject jo = new JSONObject();
					jo.put("function", "f_get_acclist");
					jo.put("custcode", HelloActivity.hp_custcode);
					jo.put("uuid", HelloActivity.hp_uuid);
					hpq.setquest(hpq.getquest().put(jo));
					wxuser iu = new wxuser();
					iu.setfversionno(getVersion());
					iu.setcustcode(HelloActivity.hp_custcode);
					iu.setuuid(HelloActivity.hp_uuid);
					hpq.setuser(iu);

					String hpdata = hpq.getString();
					String key = coder.randKey();
					String hpinit = coder.encryptBASE64(coder
							.encryptByPublicKey(key.getBytes(),
									coder.get_publickey()));

					hpdata = coder.aesEncrypt(hpdata, key);
					hpdata = hpdata.replace(" ", ""); // 去掉空格

					hpinit = URLEncoder.encode(hpinit, "UTF-8");
					hpdata = URLEncoder.encode(hpdata, "UTF-8");

					String data = "hpaction=action&hpbusiness=exec_function&hpdata="
							+ hpdata + "&hpinit=" + hpinit;
					byte[] data_outputBytes = data.getBytes("UTF-8");
					conn.setRequestProperty("Content-Length",
							Integer.toString(data_outputBytes.length));
					conn.setDoOutput(true);
					OutputStream os = conn.getOutputStream();
					os.write(data_outputBytes);

					if (conn.getResponseCode() == 200) {
						InputStream is = conn.getInputStream();
						String result = inputStream2String(is);
						JSONObject jsonObj = new JSONObject(result);
						JSONArray jsonArray = jsonObj.getJSONArray("records");
						// A fresh list replaces the old one only on a 200 response; each record
						// adds one "acc_name(acc_gid)" entry.
						list = new ArrayList<String>();
						for (int i = 0; i < jsonArray.length(); i++) {
							custname = jsonArray.getJSONObject(i).getString(
									"acc_name");
							custcode = jsonArray.getJSONObject(i).getString(
									"acc_gid");
							list.add(custname + "(" + custcode + ")");
						}
						// Built on the worker thread and assigned before join returns, so initView
						// can attach it right away.
						adapter = new ArrayAdapter<String>(mContext,
								android.R.layout.simple_spinner_item, list);
						// 设置下拉列表的风格
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						// This posts the same message 1 as http, so handler case 1 also processes
						// the account-list response and dismisses the loading dialog.
						Message msg = new Message();
						msg.obj = result;
						msg.what = 1;
						handler.sendMessage(msg);
					} else {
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
		// Waits until the request finishes or fails; each timeout is 15 seconds.
		t.join();
	}

	/**
	 * Second step for non-admin users: it posts the credentials, token and admin flag to the
	 * business URL from step one, with 5-second timeouts. The reply goes to handler case 3.
	 */
	private void login(final String path, final String fadmin,
			final String token) {
		if (!CommonUtils.isNetworkConnected(mContext)) {
			NToast.shortToast(mContext, R.string.check_network);
			return;
		}
		Thread t = new Thread() {
			public void run() {
				try {

					URL url = new URL(path);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setRequestMethod("POST");
					conn.setReadTimeout(5000);
					conn.setConnectTimeout(5000);
					hpquest hpq = new hpquest();
					JSONObject jo = new JSONObject();
					jo.put("fpassword", password.getText());
					jo.put("token", token);
					jo.put("admin", fadmin);
					// Uses the spinner-selected account-set code, unlike http, which sends the
					// bound customer code.
					jo.put("custcode", custcode);
					jo.put("fcode", admin.getText());
					jo.put("uuid", HelloActivity.hp_uuid);

					hpq.setquest(hpq.getquest().put(jo));
					wxuser iu = new wxuser();
					iu.setfversionno(getVersion());
					iu.setcustcode(custcode);
					iu.setuuid(HelloActivity.hp_uuid);

					hpq.setuser(iu);

					String hpdata = hpq.getString();
					String key = coder.randKey();

					byte[] hpinit_b = coder.encryptByPublicKey(key.getBytes(),
							coder.get_publickey());

					String hpinit = coder.encryptBASE64(hpinit_b);

					hpdata = coder.aesEncrypt(hpdata, key);
					hpdata = hpdata.replace(" ", ""); // 去掉空格

					hpinit = URLEncoder.encode(hpinit, "UTF-8");
					hpdata = URLEncoder.encode(hpdata, "UTF-8");

					String data = "hpaction=action&hpbusiness=login&hpdata="
							+ hpdata + "&hpinit=" + hpinit;
					byte[] data_outputBytes = data.getBytes("UTF-8");
					conn.setRequestProperty("Content-Length",
							Integer.toString(data_outputBytes.length));
					conn.setDoOutput(true);
					OutputStream os = conn.getOutputStream();
					os.write(data_outputBytes);

					if (conn.getResponseCode() == 200) {
						InputStream is = conn.getInputStream();
						String result = inputStream2String(is);
						Message msg = new Message();
						msg.obj = result;
						msg.what = 3;
						handler.sendMessage(msg);
					} else {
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

	/**
	 * Created on the main thread, so each case can touch views and start activities.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				LoadDialog.dismiss(mContext);
				String result = (String) msg.obj;
				try {

					// Code "0" in the result object means success; any other code shows the
					// server's msg in an error dialog.
					JSONObject jsonObj = new JSONObject(result)
							.getJSONObject("result");
					String code = jsonObj.getString("code");
					String message = jsonObj.getString("msg");
					if (code.equals("0")) {
						JSONObject jsonObj_records = new JSONObject(result)
								.getJSONArray("records").getJSONObject(0);
						String furl1 = jsonObj_records.getString("furl1");
						String furl2 = jsonObj_records.getString("furl2");
						String token = jsonObj_records.getString("token");
						// Values read and discarded still make the step fail with a JSONException
						// if the key is missing, so the response must contain them.
						jsonObj_records.getString("code");
						String admin = jsonObj_records.getString("admin");
						jsonObj_records.getString("msg");
						nickname = jsonObj_records.getString("nickname");
						machineno = jsonObj_records.getString("machineno");
						// The base URL is kept without "/business" for the web pages. If furl1 is
						// empty, path keeps its previous value.
						if (!furl1.equals("")) {
							path = furl1;
							furl1 = furl1 + "/business";
						}
						if (!furl2.equals("")) {
							furl2 = furl2 + "/business";
						}
						// Admin accounts skip the login request and open the web page straight
						// away through case 4.
						if (admin.equals("Y")) {
							Message amsg = new Message();
							amsg.obj = result;
							amsg.what = 4;
							handler.sendMessage(amsg);
						} else {
							login(furl1, admin, token);
						}
					} else {
						CustomDialogOk customdialog = new CustomDialogOk(
								LoginActivity.this, R.style.mystyle,
								R.layout.customdialogok);
						customdialog.setTitle("错误提示");
						customdialog.setType(1);
						customdialog.setHandler(handler);
						customdialog.setMessage(message);
						customdialog.show();
					}
				} catch (JSONException e) {
					System.out.println("Json parse error");
					e.printStackTrace();
				}
				break;
			case 2:
				LoadDialog.dismiss(mContext);
				NToast.shortToast(LoginActivity.this, "服务端错误");
				break;
			case 3:
				LoadDialog.dismiss(mContext);
				String long_result = (String) msg.obj;
				try {
					JSONObject jsonObj = new JSONObject(long_result)
							.getJSONObject("result");
					String code = jsonObj.getString("code");
					String message = jsonObj.getString("msg");
					if (code.equals("0")) {
						JSONObject jsonObj_records = new JSONObject(long_result)
								.getJSONArray("records").getJSONObject(0);
						String nid = jsonObj_records.getString("nid");
						jsonObj_records.getString("fcode");
						jsonObj_records.getString("fname");
						jsonObj_records.getString("fshopid");
						jsonObj_records.getString("fshopcode");
						jsonObj_records.getString("fshopname");
						jsonObj_records.getString("frebate");
						jsonObj_records.getString("fadmin");
						// After a successful login the credentials stay in plain text in
						// HelloActivity's statics and are saved DES-encrypted in preferences. A
						// failure here is printed and does not stop navigation.
						try {
							HelloActivity.hp_username = admin.getText()
									.toString();
							HelloActivity.hp_password = password.getText()
									.toString();

							String hp_username = DES.encryptDES(admin.getText()
									.toString(), "12345678");
							String hp_password = DES.encryptDES(password
									.getText().toString(), "12345678");

							editor.putString("hp_username", hp_username);
							editor.putString("hp_password", hp_password);
							editor.apply();
						} catch (Exception E) {
							System.out.println("===de_flag:异常:" + E);
						}
						// userid is the nid returned by login; nickname and machineno come from
						// the earlier step-one response.
						String weburl = path + "/weixin/main.jsp?userid=" + nid
								+ "&deviceno=" + HelloActivity.hp_uuid + "&gid=" + custcode
								+ "&nickname=" + nickname + "&machineno="
								+ machineno;
						Intent intent = new Intent(LoginActivity.this,
								RongWebActivity.class);
						intent.putExtra("weburl", weburl);
						startActivity(intent);
					} else {
						CustomDialogOk customdialog = new CustomDialogOk(
								LoginActivity.this, R.style.mystyle,
								R.layout.customdialogok);
						customdialog.setTitle("错误提示");
						customdialog.setType(1);
						customdialog.setHandler(handler);
						customdialog.setMessage(message);
						customdialog.show();
					}

				} catch (JSONException e) {
					System.out.println("Json parse error");
					e.printStackTrace();
				}
				break;
			case 4:
				// Clears the inputs so the admin credentials are not left on screen when the user
				// returns.
				admin.setText("");
				password.setText("");
				// The admin user id is the bound code followed by "0000"; for example, code "A1"
				// gives "A10000", and the same code is used as gid.
				String weburl = path + "/weixin/main.jsp?userid="
						+ HelloActivity.hp_custcode + "0000" + "&deviceno=" + HelloActivity.hp_uuid
						+ "&gid=" + HelloActivity.hp_custcode + "&nickname=" + nickname
						+ "&machineno=" + machineno;
				Intent intent = new Intent(LoginActivity.this,
						RongWebActivity.class);
				intent.putExtra("weburl", weburl);
				startActivity(intent);
				break;
			// 100 opens BindActivity with request code 1, whose result onActivityResult handles;
			// 101 shows a wrong-password toast.
			case 100:
				startActivityForResult(new Intent(LoginActivity.this,
						BindActivity.class), 1);
				break;
			case 101:
				NToast.shortToast(mContext, "您输入密码不正确");
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, closes it, and decodes the
	 * bytes with the platform default charset.
	 */
	public static String inputStream2String(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int len = -1;
		byte[] buffer = new byte[1024];
		while ((len = is.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		is.close();
		return baos.toString();
	}

	/**
	 * Returns "HPWork_And_" followed by the app's versionName, and "HPWork_And_1.0" if the package
	 * lookup fails. Every request sends this value as fversionno.
	 */
	public String getVersion() {
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			return "HPWork_And_" + version;
		} catch (Exception e) {
			e.printStackTrace();
			return "HPWork_And_1.0";
		}
	}
}
