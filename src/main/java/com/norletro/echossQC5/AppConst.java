package com.norletro.echossQC5;

/**
 * 앱 전역 설정 값
 */
public class AppConst
{
    /** 개발 모드 : 도장 화면에 터치 로그 위젯 표시 */
    public static final boolean DEV_MODE = BuildConfig.DEBUG;

    /** 점검 1회에 찍을 도장 횟수 (설정 팝업에서 변경) */
    public static int STAMP_COUNT = 5;

    /** 이 횟수만큼 도장이 거부되면 점검 요망 안내 */
    public static final int REJECT_COUNT = 3;

    /** 단축일련번호 중 직접 입력하는 숫자 자리수 */
    public static final int STAMP_ABBR_SEQ_NO_LENGTH = 6;

    /** 선택한 도장의 최대 점 수 */
    public static int STAMP_MAX_POINT = 5;

    /** QC 서버 주소 (시스템 속성 qc.server) */
    public static final String SERVER_URL = System.getProperty("qc.server", "");
}
