/*
 * Gives the activity tests one shared server and a fresh phone per test. The first test to run
 * starts HpManager on a free port and points the hp.manager property at it. Every test then gets
 * the next IMEI and cleared HelloActivity fields. The helpers bind a phone through the form, poll
 * until a background outcome shows, and read the message of the showing error dialog.
 */
package com.hp.hpwork.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hpwork.R;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import hpmanager.HpManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app's activities against the hpmanager replacement on loopback, hp.manager pointed at
 * it; each test has a phone of its own (a fresh IMEI) and no saved settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	/**
	 * Counts across all tests in the JVM, so no two tests share an IMEI. Since the server keys
	 * bindings by IMEI, one test's binding is never seen by another.
	 */
	private static final AtomicInteger imeis = new AtomicInteger();
	/**
	 * Started once and then shared by every later test, so a test that adds a context must remove
	 * it again.
	 */
	static HttpServer server;
	String imei;

	@Before
	public void phone() throws Exception {
		// The class lock ensures that at most one server is started, even if test classes run in
		// parallel.
		synchronized (ServerTest.class) {
			if (server == null) {
				// Port 0 lets the system pick a free port, which is then read back from the
				// server's address.
				server = HpManager.start(0);
				System.setProperty("hp.manager", "http://127.0.0.1:" + server.getAddress().getPort() + "/hpmanager/business");
			}
		}
		// Builds a 15-digit IMEI: 86000000 followed by 1000001, 1000002 and so on, so the first
		// test gets 860000001000001.
		imei = "86000000" + (1000000 + imeis.incrementAndGet());
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId(imei);
		// These static fields outlive any activity, so each test starts with no device, company,
		// user or password.
		HelloActivity.hp_uuid = "";
		HelloActivity.hp_custcode = "";
		HelloActivity.hp_username = "";
		HelloActivity.hp_password = "";
	}

	/** Binds this phone to a company through BindActivity's form, as a user would. */
	static void bind(BindActivity activity, String custcode, String nickname) {
		((EditText) activity.findViewById(R.id.de_bind_num)).setText(custcode);
		((EditText) activity.findViewById(R.id.de_bind_name)).setText(nickname);
		// Clears earlier toasts, so the wait ends only on a toast from this tap.
		ShadowToast.reset();
		activity.findViewById(R.id.de_bind_sign).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null || dialogMessage() != null);
	}

	static void bind(String custcode) {
		bind(Robolectric.buildActivity(BindActivity.class).setup().get(), custcode, "前台");
	}

	/**
	 * Runs the main looper and sleeps 20 ms, at most 250 times (about five seconds), so background
	 * work and what it posts back can finish. The final assert fails the test if the condition
	 * never held.
	 */
	static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue(done.getAsBoolean());
	}

	/** The message of the error dialog showing, or null. */
	static String dialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Gives null when no dialog is showing, and also when the showing dialog has no set_msg
		// view.
		TextView msg = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.set_msg);
		return msg == null ? null : msg.getText().toString();
	}
}
