package com.norletro.echossQC5;

import android.content.Context;
import android.util.AttributeSet;

import com.nortadex.echosdk.EchossLayout;
import com.nortadex.echosdk.EchossManager;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * 도장 입력 영역 : SDK 가 인식한 도장을 StampActivity 로 전달
 */
public class StampView extends EchossLayout
{
    public StampView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private StampActivity getActivity()
    {
        // This view must sit in a StampActivity; any other context makes the cast throw
        // ClassCastException.
        return (StampActivity) getContext();
    }

    @Override
    protected void onStampDetected()
    {
        // SDK 는 빈 점을 뒤에서부터 -1 로 채움 : 제품의 점 수(STAMP_MAX_POINT)보다 적으면 S005
        if (getStringData(AppConst.STAMP_MAX_POINT - 1, 0).x.startsWith("-1"))
        {
            onError("S005", MakeStampManager.getInstance().getErrorMsg("S005"));
            return;
        }
        // 터치 데이터 사본을 SDK 방식으로 서명하여 version, s, p, c 를 얻음
        ArrayList<AbstractMap.SimpleEntry> touchData = new ArrayList<AbstractMap.SimpleEntry>(_touchFormData);
        getActivity().onStamp(EchossManager.getInstance().signParams(touchData));
    }

    @Override
    public void onError(String code, String error)
    {
        getActivity().onError(code, error);
    }

    @Override
    public void onLogData(String logData)
    {
        // Lines are appended only when DEV_MODE is set, which follows BuildConfig.DEBUG.
        if (AppConst.DEV_MODE)
            getActivity()._dadacLogTextView.append(logData + "\n");
    }
}
