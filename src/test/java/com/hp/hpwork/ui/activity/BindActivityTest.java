/*
 * Drives BindActivity's form against the local server. The phone's IMEI shows in a read-only
 * field, and an empty nickname is refused with a toast. An unknown company number brings an error
 * dialog and clears the number. A valid pair binds the phone and stores the server address and
 * company number DES-encrypted in the config preferences. The back control then returns the number
 * as the activity result.
 */
package com.hp.hpwork.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.hpwork.BuildConfig;
import com.example.hpwork.R;
import com.hp.hpwork.utils.DES;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BindActivityTest extends ServerTest {

	@Test
	public void bindsTheImeiToTheCompanyAndSavesIt() throws Exception {
		BindActivity activity = Robolectric.buildActivity(BindActivity.class).setup().get();
		EditText flag = activity.findViewById(R.id.de_bind_flag);
		assertEquals(imei, flag.getText().toString());
		assertFalse(flag.isEnabled());

		bind(activity, "1001", "");
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

		bind(activity, "9999", "前台");
		assertEquals("公司编号9999不存在", dialogMessage());
		// A failed bind empties the company-number field, so the user has to type it again.
		assertEquals("", ((EditText) activity.findViewById(R.id.de_bind_num)).getText().toString());

		bind(activity, "1001", "前台");
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		SharedPreferences sp = activity.getSharedPreferences("config", 0);
		// The address saved is BuildConfig.HP_MANAGER, not the hp.manager property ServerTest
		// points at the local server.
		assertEquals(BuildConfig.HP_MANAGER, DES.decryptDES(sp.getString("hp_manager", ""), "12345678"));
		assertEquals("1001", DES.decryptDES(sp.getString("hp_custcode", ""), "12345678"));

		// the back control, bound to finishPage, hands the company number back
		ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Takes the first child of the layout's root view as the back control, so this step
		// depends on the layout's child order.
		form.getChildAt(0).performClick();
		assertEquals("1001", shadowOf(activity).getResultIntent().getStringExtra("hp_custcode"));
		assertTrue(activity.isFinishing());
	}
}
