/*
 * Shows a modal notice from a caller-supplied layout with a title, a message and confirm/cancel
 * buttons, both wired to this dialog's own onClick. The caller builds it with a layout, sets the
 * title and message, and may call setType(1) to reveal the cancel button and set_lin and to
 * restyle confirm. Only the constructors that take a layout bind the views, so those setters need
 * one of them. Either button just dismisses, and no handler message is sent in any mode.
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
import android.widget.TextView;

import com.example.hpwork.R;

public class CustomDialogOk extends Dialog implements
        android.view.View.OnClickListener {
    private Message msg = null;
    private boolean flag = false;
    Context context;
    private Handler myHandler;
    int layoutRes;
    private Button confirmBtn, cancelBtn;
    private TextView set_msg, set_title;
    private View set_lin;
    private String phone;
    private String position;
    private String nid;

    public CustomDialogOk(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialogOk(Context context, int resLayout) {
        this(context, 0, resLayout);
    }

    public void setHandler(Handler handler) {
        this.myHandler = handler;
    }

    /**
     * Inflates the layout and binds the views; the layout must contain every
     * id looked up here.
     */
    public CustomDialogOk(Context context, int theme, int resLayout) {
        super(context, theme);
        this.context = context;
        layoutRes = resLayout;
        // Views are looked up in this layout right after it is set. A missing id leaves the field
        // null, and the first later use of that view throws.
        setContentView(layoutRes);
        confirmBtn = findViewById(R.id.confirm_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        set_msg = findViewById(R.id.set_msg);
        set_title = findViewById(R.id.set_title);
        set_lin = findViewById(R.id.set_lin);

        confirmBtn.setTextColor(Color.parseColor("#1E90FF"));// 蓝色
        cancelBtn.setTextColor(Color.parseColor("#1E90FF"));

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

    }

    /**
     * Set by setType. Only the value 1 changes any views, and every value leads to the same
     * dismiss-only click handling.
     */
    private int type_num;

    @SuppressLint("NewApi")
    public void setType(int type) {
        type_num = type;
        switch (type) {
            case 1:
                cancelBtn.setVisibility(View.VISIBLE);
                set_lin.setVisibility(View.VISIBLE);
                confirmBtn.setBackgroundResource(R.drawable.confirm_btn_select);
                break;
        }
    }

    public void setMessage(String msg) {
        // A null argument shows as the text "null" because of the string concatenation.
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

        // Clicks from views other than the two buttons fall to default and do nothing.
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                switch (type_num) {
                    case 1:
                        break;
                }

                break;
            case R.id.confirm_btn:
                dismiss();
                switch (type_num) {
                    case 1:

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
