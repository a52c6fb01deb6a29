/*
 * Shows a modal prompt from a caller-supplied layout with a title, a message, a password box and
 * confirm/cancel buttons. The caller builds it with a layout, then calls setType for the mode and
 * setHandler for the result. Only the constructors that take a layout bind the views, so the text
 * and type setters need one of them. Either button dismisses first. In mode 2, confirm compares
 * the typed text with a fixed string and posts 100 on a match or 101 otherwise, so setHandler must
 * be called before the user can confirm.
 */
package com.hp.hpwork.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hpwork.R;

public class CustomDialogEdit extends Dialog implements
        android.view.View.OnClickListener {
    private Message msg = null;
    private boolean flag = false;
    Context context;
    private Handler myHandler;
    int layoutRes;
    private Button confirmBtn, cancelBtn;
    private TextView set_msg, set_title;
    private View set_lin;
    private EditText password;
    private String phone;
    private String position;
    private String nid;

    public CustomDialogEdit(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialogEdit(Context context, int resLayout) {
        this(context, 0, resLayout);
    }

    public void setHandler(Handler handler) {
        this.myHandler = handler;
    }

    /**
     * Inflates the layout and binds the views; the layout must contain every
     * id looked up here or the later calls throw.
     */
    public CustomDialogEdit(Context context, int theme, int resLayout) {
        super(context, theme);
        this.context = context;
        layoutRes = resLayout;
        // The layout must be set before the findViewById calls below, which search it. An id the
        // layout lacks yields null, and the next line that touches that view throws.
        setContentView(layoutRes);
        confirmBtn = findViewById(R.id.confirm_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        set_msg = findViewById(R.id.set_msg);
        set_title = findViewById(R.id.set_title);
        set_lin = findViewById(R.id.set_lin);
        password = findViewById(R.id.password);

        confirmBtn.setTextColor(Color.parseColor("#1E90FF"));// 蓝色
        cancelBtn.setTextColor(Color.parseColor("#1E90FF"));

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

    }

    /**
     * Mode chosen by setType. It stays 0 until then, and with 0 or any unlisted value a click only
     * dismisses.
     */
    private int type_num;

    @SuppressLint("NewApi")
    public void setType(int type) {
        type_num = type;
        // Modes 1 and 2 change the views identically: both show cancel and set_lin and restyle
        // confirm. They differ only in what onClick does on confirm. Other values are stored but
        // leave the views unchanged.
        switch (type) {
            case 1:
                cancelBtn.setVisibility(View.VISIBLE);
                set_lin.setVisibility(View.VISIBLE);
                confirmBtn.setBackgroundResource(R.drawable.confirm_btn_select);
                break;
            case 2:// 密码验证
                cancelBtn.setVisibility(View.VISIBLE);
                set_lin.setVisibility(View.VISIBLE);
                confirmBtn.setBackgroundResource(R.drawable.confirm_btn_select);
                break;
        }
    }

    public void setMessage(String msg) {
        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // failing.
        set_msg.setText("" + msg);
    }

    public void setMessageForphone(String phone) {
        this.phone = phone;
    }

    public void setMessageForPosition(String position, String nid) {
        this.position = position;
        this.nid = nid;
    }

    public void setTitle(String msg) {
        set_title.setText("" + msg);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                switch (type_num) {
                    case 1:
                        break;
                    case 2:
                        break;
                }

                break;
            case R.id.confirm_btn:
                dismiss();
                switch (type_num) {
                    case 1:

                        break;
                    case 2:
                        // The match is exact and case-sensitive with no trimming, so a trailing
                        // space gives 101. sendEmptyMessage queues the code for the handler's
                        // thread instead of running it here.
                        if (password.getText().toString().equals("PASSWORD_PLACEHOLDER")) {
                            myHandler.sendEmptyMessage(100);
                        } else {
                            myHandler.sendEmptyMessage(101);
                        }
                        break;
                }
                break;

            default:
                break;

        }

    }

    public boolean getPidFlag() {
        return flag;
    }

    public void setPidFlag() {
        flag = false;
    }

}
