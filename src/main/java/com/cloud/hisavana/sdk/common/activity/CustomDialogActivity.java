/*
 * Shows a full-screen message dialog as an activity that a tap outside does not close, with title,
 * scrollable message and button text taken from the launching intent's "title", "message" and
 * "button" string extras. The button finishes the activity. A broadcast receiver for a fixed
 * finish action is created in onCreate and unregistered in onDestroy, so the dialog can also be
 * closed from elsewhere.
 */
package com.cloud.hisavana.sdk.common.activity;

import receivers.FinishDialogReceiver;

import compat.ReceiverRegistrar;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cloud.hisavana.sdk.R;

import display.DisplayUtil;

public class CustomDialogActivity extends Activity {

    public static final int defaultFlag = 0;

    public FinishDialogReceiver finishReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_dialog);

        ViewGroup contentView = findViewById(android.R.id.content);
        // Applies system-window insets to the inflated layout root, guarded in case the content
        // frame has no child.
        View contentViewChild = contentView.getChildAt(0);
        if (contentViewChild != null) {
            contentViewChild.setFitsSystemWindows(true);
        }
        //去掉Activity的title
        setTitle(null);
        //将Activity宽高设成全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //点击外部是否关闭
        setFinishOnTouchOutside(false);

        // 显示效果
        TextView tvMessage = findViewById(R.id.dialog_message);
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        tvMessage.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Caps the message height so long text scrolls inside the view: 90 dp in landscape, 300 dp
        // otherwise, converted to pixels before being set.
        float maxHeight = DisplayUtil.getOrientation() == Configuration.ORIENTATION_LANDSCAPE ? 90.0F : 300.0F;
        tvMessage.setMaxHeight(DisplayUtil.dpToPx(maxHeight));
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.dialog_title)).setText(intent.getStringExtra("title"));
        tvMessage.setText(intent.getStringExtra("message"));
        ((Button) findViewById(R.id.dialog_button)).setText(intent.getStringExtra("button"));
        ((Button) findViewById(R.id.dialog_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Drops any receiver still held before making a new one. Unregister failures, such as for
        // a receiver that was never registered, are swallowed so onCreate carries on.
        if (finishReceiver != null) {
            try {
                unregisterReceiver(finishReceiver);
            } catch (Throwable ignored) {
            }
            finishReceiver = null;
        }
        finishReceiver = new FinishDialogReceiver(4, this);
        try {
            // From API 33 registration goes through ReceiverRegistrar, otherwise through the plain
            // registerReceiver call. Any failure is ignored, which leaves the button as the only
            // way to close the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverRegistrar.register(this, finishReceiver, new IntentFilter("com.tornetra.ACTION_FINISH_CUSTOM_DIALOG_ACTIVITY"));
            } else {
                registerReceiver(finishReceiver, new IntentFilter("com.tornetra.ACTION_FINISH_CUSTOM_DIALOG_ACTIVITY"));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onDestroy() {

        // Unregisters before super.onDestroy so the receiver does not outlive the activity.
        // Nulling the field stops a repeated call from unregistering again.
        if (finishReceiver != null) {
            try {
                unregisterReceiver(finishReceiver);
            } catch (Throwable ignored) {
            }
            finishReceiver = null;
        }
        super.onDestroy();
    }

}
