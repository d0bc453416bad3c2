/*
 * Shared popup built from the popup_dialog layout with no title bar. Builder collects a message,
 * an optional content view, and up to two button labels with listeners. create makes a new dialog,
 * hides the message view when no message was set, and hides each button whose label is null.
 * showConfirmNoCancel wraps the builder for a single-OK popup that cannot be cancelled.
 * showAutoHide wraps it for a popup with no buttons that is handed to PopupDialog$3 with a delay.
 */
package com.norletro.echossQC5.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norletro.echossQC5.R;
import com.norletro.echossQC5.util.CommonUtil;

/**
 * 앱 공통 팝업
 */
public class PopupDialog extends Dialog
{
    public Activity _activity;

    public PopupDialog(Activity activity)
    {
        super(activity);
        _activity = activity;
        // requestWindowFeature must be called before setContentView, so the no-title request comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_dialog);
    }

    // 확인 버튼 하나만 있는 팝업 : 확인을 누르면 닫고 listener 실행
    public static void showConfirmNoCancel(Activity activity, String message, final View.OnClickListener listener)
    {
        // A null listener is passed so that create still shows the OK button. Its click handler is
        // replaced just below.
        final PopupDialog dialog = new Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.btn_ok), null)
                .create();
        dialog.findViewById(R.id.popupPositive).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The popup is dismissed before the listener runs.
                dialog.dismiss();
                listener.onClick(view);
            }
        });
        // The popup cannot be cancelled, so back does not close it; only OK does.
        dialog.setCancelable(false);
        dialog.show();
    }

    // 버튼 없이 메시지를 보여주고 delay(ms) 후 스스로 숨김
    public static void showAutoHide(Activity activity, String message, int delay)
    {
        PopupDialog dialog = new Builder(activity).setMessage(message).create();
        dialog.show();
        // The delay is in milliseconds, and CommonUtil.timer_once receives a PopupDialog$3 built
        // around this popup.
        CommonUtil.timer_once(new PopupDialog$3(dialog), delay);
    }

    /**
     * Each setter returns the builder so calls can chain. Nothing is built until create.
     */
    public static class Builder
    {
        private Activity activity;
        private String message = null;
        private View contentView = null;
        private String positiveText = null;
        private String negativeText = null;
        private DialogInterface.OnClickListener positiveListener = null;
        private DialogInterface.OnClickListener negativeListener = null;

        public Builder(Activity activity)
        {
            this.activity = activity;
        }

        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public Builder setContentView(View view)
        {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener)
        {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener)
        {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogInterface.OnClickListener getPositiveListener()
        {
            return positiveListener;
        }

        public DialogInterface.OnClickListener getNegativeListener()
        {
            return negativeListener;
        }

        public PopupDialog create()
        {
            PopupDialog dialog = new PopupDialog(activity);

            TextView messageView = (TextView) dialog.findViewById(R.id.popupMessage);
            if (message != null)
                messageView.setText(message);
            else
                messageView.setVisibility(View.GONE);

            // The content view is appended to the popupContent container, such as the number field
            // in the settings popup.
            if (contentView != null)
                ((ViewGroup) dialog.findViewById(R.id.popupContent)).addView(contentView);

            // A button with a listener gets PopupDialog$Builder$1 (or $3 for the negative button);
            // without one it gets $Builder$2 (or $4). Each of these is given this builder and the
            // dialog.
            showButton((Button) dialog.findViewById(R.id.popupPositive), positiveText, positiveListener != null
                    ? new PopupDialog$Builder$1(this, dialog) : new PopupDialog$Builder$2(this, dialog));
            showButton((Button) dialog.findViewById(R.id.popupNegative), negativeText, negativeListener != null
                    ? new PopupDialog$Builder$3(this, dialog) : new PopupDialog$Builder$4(this, dialog));

            return dialog;
        }

        // 글자가 없는 버튼은 숨김
        private static void showButton(Button button, String text, View.OnClickListener listener)
        {
            // A null label means the button was never set, so it is hidden and no listener is
            // attached.
            if (text == null)
            {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(listener);
        }
    }
}
