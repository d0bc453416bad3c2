/*
 * Base for screens that talk to the server. reqData checks connectivity, can show a progress
 * dialog, and posts the request on a NetworkThread. Its result reaches a
 * MakeStampManager.OnDataListener through a Handler bound to the calling thread's looper.
 * Connectivity and request failures both reach onError as ERROR_NETWORK_EXCEPTION with
 * MakeStampManager's message, while exceptions thrown inside onSuccess are shown in a popup.
 * finishOnSecondBack closes the screen only on a second back press while isFinishing is still set.
 */
package com.norletro.echossQC5;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.norletro.echossQC5.net.NetworkCheck;
import com.norletro.echossQC5.ui.PopupDialog;
import com.norletro.echossQC5.ui.PopupDialog$1;
import com.norletro.echossQC5.util.CommonUtil;
import com.nortadex.echosdk.net.NetworkThread;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 화면 공통 : 서버 요청, 오류 팝업, 뒤로 버튼 두 번 눌러 종료
 */
public class CommonActivity extends Activity
{
    /** 뒤로 버튼을 한 번 더 누르면 종료되는 시간(ms) */
    public static final int FINISH_DELAY = 2000;

    /** 뒤로 버튼이 한 번 눌린 상태 */
    public boolean isFinishing = false;

    // 서버 요청 : 결과는 listener 로 전달, showProgress 이면 요청 중 진행 팝업 표시
    public void reqData(String url, ArrayList<SimpleEntry> params, boolean showProgress, final MakeStampManager.OnDataListener listener)
    {
        // The message is fetched before any check, so the offline path and the failed-request path
        // show the same text.
        final String errorMsg = MakeStampManager.getInstance().getErrorMsg(MakeStampManager.ERROR_NETWORK_EXCEPTION);
        // When offline, the listener is told at once, and no dialog or request is made.
        if (!NetworkCheck.isAvailable(this))
        {
            listener.onError(MakeStampManager.ERROR_NETWORK_EXCEPTION, errorMsg);
            return;
        }

        final ProgressDialog progress = showProgress ? ProgressDialog.show(this, null, getString(R.string.msg_loading)) : null;
        new NetworkThread(AppConst.SERVER_URL + url, params, new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                if (progress != null)
                    progress.dismiss();

                // Any code other than 1 from NetworkThread, whether a connection failure or a
                // non-JSON body, becomes the same network error.
                if (msg.what != 1)
                {
                    listener.onError(MakeStampManager.ERROR_NETWORK_EXCEPTION, errorMsg);
                    return;
                }
                // Exceptions from the listener's own handling are caught and shown with code XXX,
                // so they do not escape the handler.
                try
                {
                    listener.onSuccess((JSONObject) msg.obj);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    popupErrorMsg("XXX", String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    public void popupErrorMsg(String errorCode, String errorMsg)
    {
        new PopupDialog.Builder(this)
                .setMessage("[" + errorCode + "] " + errorMsg)
                .setPositiveButton(getString(R.string.btn_ok), new PopupDialog$1())
                .create()
                .show();
    }

    // 첫 번째 뒤로 버튼은 안내만 하고, FINISH_DELAY 안에 다시 누르면 종료
    public void finishOnSecondBack(Runnable clearFinishing)
    {
        // A back press while the flag is still set finishes the screen.
        if (isFinishing)
        {
            finish();
            return;
        }
        isFinishing = true;
        PopupDialog.showAutoHide(this, getString(R.string.msg_press_back_again), FINISH_DELAY);
        // The caller's runnable runs once after FINISH_DELAY ms. Until isFinishing is cleared, the
        // next back press finishes the screen.
        CommonUtil.timer_once(clearFinishing, FINISH_DELAY);
    }
}
