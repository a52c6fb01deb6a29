package com.hp.hpwork.utils;

import android.app.Dialog;
import android.content.Context;

import com.example.hpwork.R;

/**
 * The app's one loading dialog; dismiss may be called from a worker thread, as Dialog.dismiss
 * posts itself to the dialog's own thread.
 */
public class LoadDialog {
    private static Dialog dialog;

    public static synchronized void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context, R.style.mystyle);
        dialog.setContentView(R.layout.layout_dialog_loading);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static synchronized void dismiss(Context context) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
