/*
 * Exercises LoginActivity against the local server. It covers the account-set spinner for the
 * bound company, the checks before sign-in and the workspace address handed to RongWebActivity. It
 * also covers the administrator path, the stops for a missing account set, binding, server or
 * network, the settings password behind the logo, the return from BindActivity, and dialogs built
 * without a theme. The helpers fill the form and tap a control, then wait until a toast, an error
 * dialog or a started activity shows the outcome.
 */
package com.hp.hpwork.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.hpwork.R;
import com.hp.hpwork.utils.CustomDialogEdit;
import com.hp.hpwork.utils.CustomDialogOk;
import com.hp.hpwork.utils.DES;

import java.util.concurrent.Semaphore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTest {

	/**
	 * Each call builds a new activity through its whole start-up. State kept in HelloActivity's
	 * static fields therefore carries over from one call to the next.
	 */
	private static LoginActivity start() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private static void signIn(LoginActivity activity, String usercode, String password, int accountSet) {
		((EditText) activity.findViewById(R.id.de_login_zh)).setText(usercode);
		((EditText) activity.findViewById(R.id.de_login_password)).setText(password);
		// A negative accountSet leaves the spinner as loaded, which is how a test signs in with no
		// account set selected.
		if (accountSet >= 0) {
			((Spinner) activity.findViewById(R.id.de_login_custcode)).setSelection(accountSet);
		}
		// Clears earlier toasts, so that the wait below ends only on a toast raised by this tap.
		ShadowToast.reset();
		activity.findViewById(R.id.de_login_sign).performClick();
		// Any one of the three outcomes ends the wait. A tap that produces none fails inside
		// waitFor after 250 rounds of 20 ms, about five seconds.
		waitFor(() -> ShadowToast.getLatestToast() != null || dialogMessage() != null
				|| shadowOf(activity).peekNextStartedActivity() != null);
	}

	/** Taps the logo and answers the settings password dialog. */
	private static void settings(LoginActivity activity, String password) {
		activity.findViewById(R.id.de_login_logo).performClick();
		// The settings password dialog is the most recently shown dialog, so getLatestDialog picks
		// it up.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.password)).setText(password);
		dialog.findViewById(R.id.confirm_btn).performClick();
		// Lets queued main-thread work run, so the toast or started activity from the confirm tap
		// is there for the caller to check.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void listsTheBoundCompanysAccountSets() {
		start();
		// Before any bind, the server answers the account-set request with this not-bound message
		// naming the phone's IMEI.
		assertEquals("设备" + imei + "未绑定,请先绑定", dialogMessage());

		bind("1001");
		// Sets by hand the company number HelloActivity would have read from preferences, since no
		// HelloActivity runs in this test.
		HelloActivity.hp_custcode = "1001";
		Spinner spinner = start().findViewById(R.id.de_login_custcode);
		// Company 1001 has two account sets, each shown as its name followed by its gid in
		// brackets, e.g. 总部帐套(100101).
		assertEquals(2, spinner.getCount());
		assertEquals("总部帐套(100101)", spinner.getItemAtPosition(0));
		assertEquals("分店帐套(100102)", spinner.getItemAtPosition(1));
	}

	@Test
	public void signsInAndOpensTheWorkspace() throws Exception {
		bind("1001");
		HelloActivity.hp_custcode = "1001";
		LoginActivity activity = start();

		// Index 1 selects the account set with gid 100102. The empty account name is turned away
		// with a toast, before the server can say anything.
		signIn(activity, "", "654321", 1);
		assertEquals("请输入帐号", ShadowToast.getTextOfLatestToast());
		signIn(activity, "li", "wrong", 1);
		// A wrong password gets past step 1, but step 2 finds no matching user in the account set
		// and answers code 1 with this message.
		assertEquals("用户名或密码错误", dialogMessage());

		signIn(activity, "li", "654321", 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		String weburl = started.getStringExtra("weburl");
		// The address starts with the company service handed out in step 1, which is the server
		// address with /hpmanager/business replaced by /hpwork/1001. It continues with main.jsp
		// and the user id, IMEI, gid, nickname and machine number. startsWith leaves room for
		// further parameters after these.
		assertTrue(weburl, weburl.startsWith(System.getProperty("hp.manager").replace("/hpmanager/business", "/hpwork/1001")
				+ "/weixin/main.jsp?userid=21&deviceno=" + imei + "&gid=100102&nickname=前台&machineno=0"));
		WebView web = Robolectric.buildActivity(RongWebActivity.class, started).setup().get()
				.findViewById(R.id.rongweb_webview);
		// RongWebActivity loads exactly the address it was started with.
		assertEquals(weburl, shadowOf(web).getLastLoadedUrl());

		SharedPreferences sp = activity.getSharedPreferences("config", 0);
		// The user name is kept DES-encrypted under the same key the bind uses.
		assertEquals("li", DES.decryptDES(sp.getString("hp_username", ""), "12345678"));
		// the next start fills them in, the account set last used selected
		Robolectric.buildActivity(HelloActivity.class).create();
		// The HelloActivity create above reloaded the static fields from preferences, so this
		// login screen comes up with the last account filled in.
		LoginActivity next = start();
		assertEquals("li", ((EditText) next.findViewById(R.id.de_login_zh)).getText().toString());
		assertEquals("654321", ((EditText) next.findViewById(R.id.de_login_password)).getText().toString());
		assertEquals(1, ((Spinner) next.findViewById(R.id.de_login_custcode)).getSelectedItemPosition());
	}

	@Test
	public void signsInAsTheCompanyAdministrator() {
		bind("1001");
		HelloActivity.hp_custcode = "1001";
		LoginActivity activity = start();
		// These credentials match company 1001's administrator. The address then carries userid
		// 10010000 and the company number 1001 as gid, rather than the account set's gid.
		signIn(activity, "admin", "admin1001", 0);
		String weburl = shadowOf(activity).getNextStartedActivity().getStringExtra("weburl");
		assertTrue(weburl, weburl.contains("/weixin/main.jsp?userid=10010000&deviceno=" + imei + "&gid=1001&"));
	}

	@Test
	public void signInStopsWithoutAccountSetBindingNetworkOrServer() {
		// With no bind the spinner has no entries to select, and the missing account set stops the
		// sign-in first.
		LoginActivity activity = start();
		signIn(activity, "li", "654321", -1);
		assertEquals("请选择帐套", ShadowToast.getTextOfLatestToast());

		bind("1001");
		activity = start();
		// The phone is bound, but hp_custcode is still empty, so the activity refuses with this
		// dialog.
		signIn(activity, "li", "654321", 1);
		assertEquals("您未进行绑定操作,请绑定后登录", dialogMessage());

		HelloActivity.hp_custcode = "1001";
		Semaphore answer = new Semaphore(0);
		// For this path, this handler takes precedence over the catch-all one. It blocks on the
		// semaphore and then answers 500, so the screen can be inspected while the request is
		// still pending.
		server.createContext("/hpmanager/business", exchange -> {
			answer.acquireUninterruptibly();
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		try {
			// the screen stays free, loading, while the server takes its time
			activity.findViewById(R.id.de_login_sign).performClick();
			ShadowLooper.idleMainLooper();
			// The loading dialog is showing while the main looper is idle, so the request is
			// running off the main thread.
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			answer.release();
			// A 500 answer surfaces as the 服务端错误 toast.
			waitFor(() -> "服务端错误".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// A second release does no harm, and it frees the handler if an assertion failed
			// before the first release. Removing the context restores the shared server for later
			// tests.
			answer.release();
			server.removeContext("/hpmanager/business");
		}

		// With no active network, signing in ends with the check_network string as a toast.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		signIn(activity, "li", "654321", 1);
		assertEquals(activity.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoAsksForTheSettingsPassword() {
		LoginActivity activity = start();
		settings(activity, "wrong");
		assertEquals("您输入密码不正确", ShadowToast.getTextOfLatestToast());
		// The accepted settings password opens BindActivity for a result with request code 1.
		settings(activity, "PASSWORD_PLACEHOLDER");
		IntentForResult bind = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BindActivity.class.getName(), bind.intent.getComponent().getClassName());
		assertEquals(1, bind.requestCode);
	}

	@Test
	public void backFromBindingReloadsTheAccountSets() {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		settings(login.get(), "PASSWORD_PLACEHOLDER");
		IntentForResult request = shadowOf(login.get()).getNextStartedActivityForResult();
		BindActivity bind = Robolectric.buildActivity(BindActivity.class, request.intent).setup().get();
		bind(bind, "1001", "前台");
		// Binds through the BindActivity opened by the settings flow, then leaves it with the back
		// key instead of the back control.
		bind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(bind.isFinishing());
		// closed without a result, the saved company number still counts
		shadowOf(login.get()).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertEquals("1001", HelloActivity.hp_custcode);

		Spinner spinner = login.get().findViewById(R.id.de_login_custcode);
		// Delivering the real result and resuming refills the existing spinner in place with both
		// account sets.
		shadowOf(login.get()).receiveResult(request.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
		login.pause().resume();
		ShadowLooper.idleMainLooper();
		assertEquals("1001", HelloActivity.hp_custcode);
		// assertSame shows the activity was not recreated, because the spinner is the very same
		// view object.
		assertSame(spinner, login.get().findViewById(R.id.de_login_custcode));
		assertEquals(2, spinner.getCount());
	}

	@Test
	public void dialogsBuiltWithoutAThemeShowTheirText() {
		LoginActivity activity = start();
		// Each dialog is built from a layout only, with no theme. It must still put its message
		// into the set_msg view that dialogMessage reads.
		CustomDialogOk ok = new CustomDialogOk(activity, R.layout.customdialogok);
		ok.setTitle("错误提示");
		ok.setMessage("服务端错误");
		ok.show();
		assertEquals("服务端错误", dialogMessage());
		CustomDialogEdit edit = new CustomDialogEdit(activity, R.layout.customdialogedit);
		edit.setType(2);
		edit.setMessage("请输入密码");
		edit.show();
		assertEquals("请输入密码", dialogMessage());
	}
}
