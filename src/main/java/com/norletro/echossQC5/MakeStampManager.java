/*
 * Holds the stamp settings shared across the app and turns error codes into messages for the user.
 * Callers reach one instance through getInstance, while the settings are public static fields that
 * any class can read or set. allowPatternType checks a number against PATTERN_TYPE. Each method
 * first checks $change and, when it is set, passes the call to it.
 */
package com.norletro.echossQC5;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 도장시스템매니저 클래스
 * */
public class MakeStampManager {
    // Instant Run 이 교체 구현을 설정하면 호출이 그쪽으로 위임됨
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * Callback pair for an asynchronous request: onSuccess receives the parsed response and may
     * throw, while onError receives a result code and a message.
     */
    public interface OnDataListener {
        void onSuccess(JSONObject response) throws Exception;
        void onError(String ret, String msg);
    }
    public static final String ERROR_NETWORK_EXCEPTION = "A001";
    public static final String ERROR_NOT_SUPPORT_MODEL = "A003";

    private static MakeStampManager _instance = null;

    public static MakeStampManager getInstance() {
        IncrementalChange change = $change;
        if (change != null) {
            return (MakeStampManager) change._access$dispatch("getInstance.()Lcom/norletro/echossQC5/MakeStampManager;");
        }
        // The instance is built on the first call, and the same object is returned after that.
        if(_instance == null) {
            synchronized (MakeStampManager.class){
                _instance = new MakeStampManager();
            }
        }
        return _instance;
    }

    public static String STAMP_REGION = null;
    public static String STAMP_TYPE = null; // 도장타입
    public static String PATTERN_TYPE = ""; // 도장 패턴정책
    public static String STEP_TYPE = null; // 도장 처리 step
    public static int STAMP_SEQ_FIRST_NO = 0;

    public static boolean allowPatternType(int i) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Boolean) change._access$dispatch("allowPatternType.(I)Z", new Integer(i));
        }
        // The number is matched as a substring of its decimal text. With PATTERN_TYPE "135", both
        // 3 and 13 pass, but 2 fails.
        return MakeStampManager.PATTERN_TYPE.contains(String.format("%d", i));
    }

    public MakeStampManager() {
        _errorMsgs = null;
    }

    public void initData(){
        IncrementalChange change = $change;
        if (change != null) {
            // When $change is set the call is forwarded to it; otherwise the method does nothing.
            change._access$dispatch("initData.()V", this);
        }
    }

    // error code start
    private HashMap<String, String> _errorMsgs;
    public String getErrorMsg(String errorCode) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getErrorMsg.(Ljava/lang/String;)Ljava/lang/String;", this, errorCode);
        }
        String errorMsg;

        // The map is filled on the first lookup and then reused, so later calls on this instance
        // never rebuild it.
        if(_errorMsgs ==null) {
            _errorMsgs = new HashMap<String, String>();
            _errorMsgs.put(MakeStampManager.ERROR_NETWORK_EXCEPTION,"네트워크 연결이 원활하지 않습니다.\n3G, LTE 또는 Wifi 연결을 확인하세요.");
            _errorMsgs.put(MakeStampManager.ERROR_NOT_SUPPORT_MODEL,"echoss Stamp서비스가 지원되지 않는 휴대폰단말입니다.\n이용에 불편을 드려 죄송합니다.");
            _errorMsgs.put("S001","정확한 승인을 위해 도장을 1초간 지그시 눌러 다시 찍어주세요.");
            _errorMsgs.put("S002","인증 중입니다. 결과를 확인한 후 도장을 찍어주세요.");
            _errorMsgs.put("S003","네트워크 연결이 원활하지 않습니다. 네트워크 연결상태를 확인 후 다시 시도해 주세요.");
            _errorMsgs.put("S004","QC 영역 내에 도장을 찍어주세요.");
            _errorMsgs.put("S005","다닥 도장으로 인식되지 않았습니다.");
            _errorMsgs.put("S006", "점간 거리가 넓습니다. 도장을 별도로 분류해주세요.");

            _errorMsgs.put("B001", "SDK가 정상적으로 초기화되지 않아 SDK 사용할 수 없습니다.");
            _errorMsgs.put("B002", "echoss Stamp서비스가 지원되지 않는 휴대폰단말입니다.\n이용에 불편을 드려 죄송합니다.");
        }
        errorMsg = _errorMsgs.get(errorCode);

        // An unknown code, or a null one, gives an empty string, so callers can show the result
        // without checking for null.
        if(errorMsg==null)
            errorMsg = "";
        return errorMsg;
    }
    // error code end
}
