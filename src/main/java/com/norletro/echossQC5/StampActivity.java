/*
 * Runs one stamp check: each stamp reading passed to onStamp adds its values to the totals and
 * counts down from AppConst.STAMP_COUNT. When the count reaches zero, reqEQ1020 sends the display
 * metrics and the joined values to the EQ1020 endpoint, shows the server's outcome in a dialog,
 * and finishes with RESULT_OK. onError counts rejected touches and can also end the screen once a
 * limit is reached. resetData restores the counter and the joined values, both at creation and
 * when a child activity returns without RESULT_DECODED.
 */
package com.norletro.echossQC5;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.client.android.CaptureActivity;
import com.norletro.echossQC5.ui.PopupDialog;
import com.norletro.echossQC5.util.ALog;

import java.util.AbstractMap;
import java.util.ArrayList;

import org.json.JSONObject;

public class StampActivity extends CommonActivity
{
    public static final long serialVersionUID = 0;
    // <editor-fold defaultstate="collapsed" desc="/* 멤버 변수 */">
    public DisplayMetrics _metric = null;

    public TextView _stampCountTextView = null;
    public TextView _dadacLogTextView = null;    // 개발시 로그 출력위젯
    public TextView _abbrStampNoView = null;
    public StampView _stampView = null;

    /**
     * Stamps still needed: starts at AppConst.STAMP_COUNT and goes down by one in nextData;
     * onStamp treats a still-full count as the first stamp.
     */
    public int _cntStampInput = 0;
    /**
     * Rejections with error codes S001 or S005 since the last resetData.
     */
    public int _rejectTouchCnt = 0;
    /**
     * Static, so the sound alternation carries on across instances of this activity.
     */
    public static int soundCount = 0;

    /**
     * Holds only the players that were created; each one is released in onDestroy.
     */
    public ArrayList<MediaPlayer> _mPlayerList = new ArrayList<MediaPlayer>();

    /**
     * Comes from the "stpAbbrSeqNo" intent extra and may be null; it is sent as stpNo only when it
     * is non-empty.
     */
    public String stampAbbrSeqNo = null;
    /**
     * The per-stamp values joined with '|'; cleared by resetData and sent by reqEQ1020.
     */
    public String _s = "";
    public String _p = "";
    public String _c = "";
    public String _version = "";

    // </editor-fold>

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stamp);

        // 구성요소들 연결
        _stampCountTextView = (TextView)findViewById(R.id.countDownView);
        _abbrStampNoView = (TextView)findViewById(R.id.abbrStampNoView);
        _stampView = (StampView)findViewById(R.id.stampAreaView);

        // stampView 초기화
        _metric = new DisplayMetrics();
        // The same metrics set up the stamp view and are later reported as xdpi, ydpi, dpi and
        // density.
        getWindowManager().getDefaultDisplay().getMetrics(_metric);
        _stampView.init(_metric);

        // 이전 화면에서 넘겨준 단축일련번호 추출
        stampAbbrSeqNo = getIntent().getStringExtra("stpAbbrSeqNo");

        // Preload sounds
        int[] soundResIds = { R.raw.bigbeat, R.raw.clap1, R.raw.drumbeat, R.raw.clap2, R.raw.clap3 };
        for (int i = 0; i < soundResIds.length; i++)
        {
            // A sound that fails to load is skipped, so later sounds move down to lower indices in
            // the list.
            MediaPlayer mPlayer = MediaPlayer.create(this, soundResIds[i]);
            if (mPlayer != null)
            {
                mPlayer.setLooping(false);
                _mPlayerList.add(mPlayer);
            }
        }

        // 개발 모드일 때만 로그 위젯 표시
        if(AppConst.DEV_MODE)
        {
            // Found only in dev mode; every later use of this view is also guarded by
            // AppConst.DEV_MODE.
            _dadacLogTextView = (TextView)findViewById(R.id.logDadacData);
            _dadacLogTextView.setVisibility(View.VISIBLE);
        }


        // 상단 메시지 변경
        TextView naviTextView = (TextView)findViewById(R.id.naviTextView);
        naviTextView.setText("화면에 echoss 도장을\n" + AppConst.STAMP_COUNT + "회 찍어주세요.");

        // Back brings MainActivity forward with FLAG_ACTIVITY_SINGLE_TOP; this activity is not
        // finished here.
        findViewById(R.id.backButtonView).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
        });

        // Stamp 식별 정보 출력
        TextView stampInfoView = (TextView)findViewById(R.id.stampInfoView);
        stampInfoView.setText(MakeStampManager.STAMP_TYPE + "\n" + MakeStampManager.STEP_TYPE);

        // Must run after the views are bound, because it writes the count and the number into
        // them.
        resetData();
    }

    @Override
    public void onDestroy()
    {
        for (MediaPlayer mPlayer : _mPlayerList)
            mPlayer.release();
        super.onDestroy();
    }

    /**
     * Each recorded stamp lowers the count by one and shows it. With STAMP_COUNT 3, the third
     * stamp brings it to 0 and sends the request. Only an exact 0 triggers the send.
     */
    public void nextData()
    {
        // 남은 횟수 가감
        _cntStampInput--;

        _stampCountTextView.setText(String.valueOf(_cntStampInput));

        // 지정된 횟수를 모두 다 찍었을 경우 점검 데이터 전송
        if(_cntStampInput == 0)
        {
            reqEQ1020();
        }
    }

    /**
     * Returns to the starting state: full count, no rejections, empty joined values, and a cleared
     * dev log.
     */
    public void resetData()
    {
        // 멤버 초기화
        _cntStampInput = AppConst.STAMP_COUNT;
        _rejectTouchCnt = 0;

        _stampCountTextView.setText(String.valueOf(_cntStampInput));

        _s = "";
        _p = "";
        _c = "";
        _version = "";

        if(AppConst.DEV_MODE)
            _dadacLogTextView.setText("");
        _abbrStampNoView.setText("단축일련번호\n" + stampAbbrSeqNo);
    }

    public void playSound()
    {
        // soundCount % 2 picks the first and second players in turn (0, 1, 0, …), so only those
        // two are ever played here.
        MediaPlayer mPlayer = _mPlayerList.get(soundCount % 2);

        // Rewinding lets a player that already finished, or is still playing, start again from the
        // beginning.
        mPlayer.seekTo(0);
        mPlayer.start();

        soundCount++;
    }

    // EQ1020 : 점검 데이터 입력
    public void reqEQ1020()
    {
        // Fields for the EQ1020 request, built in order as key/value entries.
        ArrayList<AbstractMap.SimpleEntry> pairs = new ArrayList<AbstractMap.SimpleEntry>();

        // 1. 기본 단말 및 화면정보 DPI 관련
        pairs.add(new AbstractMap.SimpleEntry("regionCd",    MakeStampManager.STAMP_REGION));
        pairs.add(new AbstractMap.SimpleEntry("stpTyp",      MakeStampManager.STAMP_TYPE));
        pairs.add(new AbstractMap.SimpleEntry("stepTyp",     MakeStampManager.STEP_TYPE));
        pairs.add(new AbstractMap.SimpleEntry("modlNm",      Build.MODEL));
        pairs.add(new AbstractMap.SimpleEntry("xdpi",        String.valueOf(_metric.xdpi)));      // x축 dpi (inch당 도트수)
        pairs.add(new AbstractMap.SimpleEntry("ydpi",        String.valueOf(_metric.ydpi)));      // y축 dpi (inch당 도트수)
        pairs.add(new AbstractMap.SimpleEntry("dpi",         String.valueOf(_metric.densityDpi)));// 현재 screen density를 dpi의 형태로 표현한 값
        pairs.add(new AbstractMap.SimpleEntry("density",     String.valueOf(_metric.density)));   // screen logical density
        pairs.add(new AbstractMap.SimpleEntry("osTyp",       "A"));                               // OS Type (A:안드로이드)
        pairs.add(new AbstractMap.SimpleEntry("svcCd",       SelectServiceActivity.SERVICE_CODE)); // 서비스 코드
        if (stampAbbrSeqNo != null && !stampAbbrSeqNo.equals(""))
            pairs.add(new AbstractMap.SimpleEntry("stpNo",   stampAbbrSeqNo));
        // 2. s, p, c 정보 ('|' 구분)
        pairs.add(new AbstractMap.SimpleEntry("s",           _s));
        pairs.add(new AbstractMap.SimpleEntry("p",           _p));
        pairs.add(new AbstractMap.SimpleEntry("c",           _c));
        // version holds only the last stamp's value, not a joined list.
        pairs.add(new AbstractMap.SimpleEntry("version",     _version));

        ALog.d("POINTS : " + pairs);

        // Posts the entries to /prdt/EQ1020.action. Success, server error and transport error all
        // end in a dialog whose confirm button finishes with RESULT_OK.
        reqData("/prdt/EQ1020.action", pairs, true, new MakeStampManager.OnDataListener()
        {
            // Success only when errYn is present and equals "N" in any letter case; the message
            // shown comes from rsltList.msg.
            @Override
            public void onSuccess(JSONObject json)
            {
                // 오류가 아니라면
                if( json.has("errYn") && json.optString("errYn").toUpperCase().equals("N") )
                {
                    // 처리완료 안내 메시지 - 확인버튼 터치시 종료
                    PopupDialog.showConfirmNoCancel(StampActivity.this, json.optJSONObject("rsltList").optString("msg"), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
                // 오류일 경우
                else
                {
                    // Reached when errYn is missing or is not "N".
                    PopupDialog.showConfirmNoCancel(StampActivity.this, "점검결과 입력에 실패했습니다.\n다시 시도해 주세요.", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
            @Override
            public void onError(String errorCode, String errorMsg)
            {
                // The request itself failed; the error code and message are not shown to the user.
                PopupDialog.showConfirmNoCancel(StampActivity.this, "점검정보가 잘못 입력되었습니다.\n다시 시도해 주세요.", new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * RESULT_DECODED from CaptureActivity ends this screen. Any other result starts the stamp
     * check over through resetData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("================", "requestCode: " + requestCode + " / resultCode: " + resultCode);

        // 정상종료에 의해 리턴된 경우
        if( resultCode == CaptureActivity.RESULT_DECODED )
        {
            finish();
        }
        // 점검중단으로 돌아온 경우
        else
        {
            // 데이터 초기화 : s, p, c 값
            resetData();
        }
    }

    // 스템프 확인이 되어 데이터를 추출해 낸 상태
    public void onStamp(ArrayList<AbstractMap.SimpleEntry> extractData)
    {
        // A key missing from the reading leaves an empty string, which still adds an empty segment
        // to the join.
        String s = "";
        String p = "";
        String c = "";
        String version   = "";

        // 현재 데이터 추출
        for(int i=0; i<extractData.size(); i++)
        {
            // Keys other than s, p, c and version are ignored; if a key appears twice, the last
            // value wins.
            AbstractMap.SimpleEntry item = extractData.get(i);

            if(item.getKey().equals("s"))       s     = item.getValue().toString();
            else if(item.getKey().equals("p"))  p     = item.getValue().toString();
            else if(item.getKey().equals("c"))  c     = item.getValue().toString();
            else if(item.getKey().equals("version"))  version = item.getValue().toString();
        }

        // 첫 입력이면 그대로 저장하고, 이후에는 '|'로 이어 붙임
        if(_cntStampInput == AppConst.STAMP_COUNT)
        {
            // On the first stamp the values replace the empty ones, so no '|' is added in front.
            // For example, readings "a", "b", "c" for s give "a|b|c".
            _s = s;
            _p = p;
            _c = c;
            _version = version;
        }
        else
        {
            _s = _s + "|" + s;
            _p = _p + "|" + p;
            _c = _c + "|" + c;
            // version is overwritten each time instead of joined.
            _version = version;
        }


        // The count is lowered before the sound plays, so on the last stamp the request goes out
        // first.
        nextData();

        playSound();

        if(AppConst.DEV_MODE)
            _dadacLogTextView.setText("<Down>\n");
    }

    /**
     * Every error shows a toast, but only S001 and S005 count toward the rejection limit.
     */
    public void onError(final String errorType, String description)
    {
        Toast.makeText(this, "[" + errorType + "] " + description, Toast.LENGTH_SHORT).show();

        if(AppConst.DEV_MODE)
            _dadacLogTextView.setText("<Down>\n");

        // 거부된 터치 횟수 누적
        if (errorType.equals("S001") || errorType.equals("S005"))
            _rejectTouchCnt++;

        // 거부 횟수가 기준 이상이면 점검 요망 안내
        if(AppConst.REJECT_COUNT > 0 && _rejectTouchCnt >= AppConst.REJECT_COUNT)
        {
            // The check is off when AppConst.REJECT_COUNT is 0 or less. With a limit of 3, the
            // third counted rejection shows this dialog, and because the test is >=, every counted
            // rejection after it shows it again.
            PopupDialog.showConfirmNoCancel(StampActivity.this, "점검 요망\n\n별도 관리 장소에 보관하여\n주시기 바랍니다.", new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
