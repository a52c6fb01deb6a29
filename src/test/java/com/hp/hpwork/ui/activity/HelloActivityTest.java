/*
 * Checks HelloActivity's start-up. It DES-decrypts the company number, user name and password kept
 * in the config preferences into its static fields and takes the phone's device id as hp_uuid. It
 * then finishes and opens LoginActivity. The test needs no server, so it sets the device id and
 * writes the encrypted preferences itself.
 */
package com.hp.hpwork.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.hp.hpwork.utils.DES;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelloActivityTest {

	@Test
	public void startDecryptsSavedSettingsThenOpensLogin() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// This device id is the value hp_uuid must end up holding.
		shadowOf(context.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		context.getSharedPreferences("config", 0).edit()
				.putString("hp_custcode", DES.encryptDES("1001", "12345678"))
				.putString("hp_username", DES.encryptDES("zhang", "12345678"))
				.putString("hp_password", DES.encryptDES("secret", "12345678"))
				.commit();

		HelloActivity activity = Robolectric.setupActivity(HelloActivity.class);
		assertEquals("1001", HelloActivity.hp_custcode);
		assertEquals("zhang", HelloActivity.hp_username);
		assertEquals("secret", HelloActivity.hp_password);
		assertEquals("860000000000001", HelloActivity.hp_uuid);

		// Polls rather than checking once, because the hand-off to the login screen may come after
		// setup returns.
		ServerTest.waitFor(activity::isFinishing);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
	}
}
