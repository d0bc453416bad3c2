/*
 * Initialises the stamp SDK and holds its settings. An init entry point records the configuration
 * and cell identifiers in static fields, signs a device-registration request and sends it to the
 * authentication server on a NetworkThread. DefaultHandler checks that this app's package is in
 * the reply, then copies the server's thresholds, pattern and magic-finger flags, DPI and message
 * text into the statics that the getters read. On network loss or failure, retryInit reports A001
 * and, in auto-retry mode, reposts the request. An init must run first, because getEquipNo,
 * sendTouchLog and loadImage read appContext.
 */
package com.nortadex.echosdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Base64;
import android.widget.ImageView;

import com.norletro.echoss.service.sdk.util.AES;
import com.norletro.echossQC5.net.NetworkCheck;
import com.nortadex.echosdk.net.NetworkThread;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state is static; the one lazily created instance adds the device id, the last
 * location, the network thread and a bitmap cache.
 */
public class EchossManager {
	/** 접속 서버 구분 값 */
	private static final class ServerType {
		/**
		 * initWithConfig maps its int argument 0 to TEST, 1 to DEV and any other value to REAL;
		 * getAuthUrl and postLog choose a host from these values.
		 */
		static final int TEST = 1, DEV = 2, REAL = 3;
		protected ServerType() { }
		private static final int[] constants = { TEST, DEV, REAL };
	}

	/**
	 * SDK 인증 처리 결과 상태코드 반환을 처리하기 위한 리스너 Interface
	 */
	public interface OnEchossManagerListener {
		/**
		 * type receives credentialUseType (crdlUseTyp) and locationUseType receives locUseTyp; it
		 * is called only after every server setting has been stored.
		 */
		void OnInit(String type, String locationUseType);
		/**
		 * Codes used here: A001 no network or failed request, A002 package not listed, A003
		 * excepted model, the server's resCd when it is not "0000", and 9999 when parsing throws.
		 */
		void OnInitError(String errorCode, String errorMsg);
	}

	/**
	 * Stays 0 until an init runs, so before that getAuthUrl and postLog match no server type.
	 */
	private static int serverType;
	protected static boolean sdkInitialized = false;
	private static boolean encryptEnabled = true;
	private static String nation = "nationKorea";

	/** 스탬프SDK 버전 */
	private static String sdkVersion = "050003";

	protected static boolean stampEnabled = true;
	private static boolean devMode = true;
	/**
	 * Sent as equipTyp; initEchossMngrLib uses "MA", and initEchossLibByEquipTyp accepts any
	 * two-character code.
	 */
	private static String equipType = "SA";
	/**
	 * magicFingerCount and both flag arrays are sized from this value when the class loads, so a
	 * later change to maxDots does not resize them.
	 */
	protected static int maxDots = 5;
	/** 한 번의 터치 묶음으로 보는 이벤트 간격(ms) */
	protected static int touchInterval = 30;
	/** 이동(Move) 이벤트 기록 여부 */
	protected static boolean moveEventEnabled = true;
	/**
	 * Set true only when the SB4010 reply lists this package; set false again for an excepted
	 * model or a failed request.
	 */
	private static boolean appIdValid = false;

	/** 위치사용여부 선언(M,O,X) : 반드시(M),선택(O),미사용(X) */
	private static String locationUseType = "X";
	/** 사용자인증사용여부 선언(M,O,X) : 사용(M),필요시사용(O),미사용(X) */
	private static String credentialUseType = "X";
	/** 예외단말여부 Y/N */
	private static boolean exceptionModel = false;

	/**
	 * The cell fields stay empty until initWithConfig or the cell listener fills them through
	 * updateCellInfo; sendTouchLog sends them as they are.
	 */
	protected static String mcc 				= ""; 	    //SIM 국가번호
	protected static String mnc 				= ""; 	    //SIM 국가번호|사업자번호
	protected static String cellId 			= ""; 	    //3gpp-CellId
	protected static String lac				= ""; 	    //3gpp-LAC
	protected static String networkType 	= ""; 	    //GSM 또는 CDMA
	protected static String baseStationId 	= ""; 	    //sprint:baseStationId(22Bit)
	protected static String cdmaLatitude 	= ""; 	    //sprint:Latitude(22Bit)
	protected static String cdmaLongitude 	= ""; 	    //sprint:Longitude(22Bit)
	protected static String defaultValue	= "0";

	//매직핑거 관련 옵션
	/** 매직핑거 포지션 갯수 (0 ~ maxDots-1) : 5 */
	protected static int magicFingerCount = maxDots;
	/** 패턴 사용 여부 (ptnTyp) */
	private static boolean[] patternFlags = new boolean[magicFingerCount];
	/** 터치인식허용 점수(선언부 점수의 미만) : 3 */
	private static int touchDetectDotCount = 3;
	/** 승인처리점수(인증서버에서 인증 받는 점수 이상) : 5 */
	private static int authProcDotCount = 5;
	/** 로그전송점수 : 3 */
	private static int logTransmitDotCount = 3;
	/** 스탬프인식점수(stamping 처리하는 점수 이상) : 3*/
	private static int effectApplyDotCount = 3;
	/** 매직핑거를 수행할 포지션 (0 ~ magicFingerCount-1)일 때 */
	private static boolean [] magicFingerDotFlags = new boolean[magicFingerCount];

	//인식 인자값
	/** DPI */
	private static float xdpi = 0.0f, ydpi = 0.0f;

	/** 서비스 코드(서버에서 제공 받은 값) */
	protected static String serviceCode = "";

	// app sign
	private static String appSignature = "";
	/**
	 * Replaced on every init; each callback is null-checked before use, so a null listener
	 * silently drops results.
	 */
	private static OnEchossManagerListener listener = null;
	/**
	 * Kept so that a repeated init can unregister the previous listener before it registers a new
	 * one.
	 */
	private static PhoneStateListener cellListener = null;

	/**
	 * Set only by initEchossLibAutoRetry and never cleared in this class, so later plain inits
	 * also retry; retryTime is the delay in ms before each retry.
	 */
	private static boolean autoRetry = false;
	private static long retryTime = 0;
	/**
	 * Once set it is not cleared here, so in auto-retry mode the listener hears A001 only on the
	 * first failure.
	 */
	private static boolean initErrorSent = false;
	private static boolean retryStopped = false;

	//스탬핑 딜레이
	private static boolean stampingDelayEnabled = true;

	/**
	 * Cleared on each init and filled lazily from appContext when the reply is handled.
	 */
	private static String packageName = null;

	private static Context appContext = null;

	public static enum MAGIC_MODE {
		NO_MAGIC_MODE,
		MAGIC_FINGER_MODE,
		MAGIC_FINGER_WITHOUT_GUIDE_BUTTON_MODE,
		MAGIC_SLIDE_MODE
	}

	private static EchossManager instance = null;
	/**
	 * Filled lazily by getMessage; a server expoMsg may replace S001.
	 */
	private HashMap<String, String> messages = null;
	/**
	 * Holds the last thread started by either sendRequest or postLog; each call overwrites it.
	 */
	private NetworkThread networkThread = null;
	private String equipNo = "";
	/**
	 * Both stay 0 until setLoc receives a non-null Location.
	 */
	private double latitude;
	private double longitude;
	private Location location = null;
	private LocationManager locationManager = null;
	/**
	 * Registered by startUpdateLocation and removed by endUpdateLocation; only location changes
	 * have an effect.
	 */
	private LocationListener locationListener = new LocationListener() {
		public final void onLocationChanged(Location location) {
			setLoc(location);
		}
		public final void onProviderDisabled(String provider) {}
		public final void onProviderEnabled(String provider) {}
		public final void onStatusChanged(String provider, int status, Bundle extras) {}
	};
	
	/**
	 * isTestServer true passes 1, which initWithConfig maps to DEV; false passes 2, which it maps
	 * to REAL.
	 */
	public static void initEchossLib(Context context, String svcCd, boolean isTestServer, boolean isDev, OnEchossManagerListener listener)
	{
		initWithConfig(context, svcCd, isTestServer?1:2, isDev, "SA", null, listener);
	}

	/**
	 * retryStopped is reset first, so an earlier stopEchossLibAutoRetry does not block the new
	 * retry cycle.
	 */
	public static void initEchossLibAutoRetry(Context context, String svcCd, boolean isTestServer, boolean isDev, OnEchossManagerListener listener, long retryTime)
	{
		retryStopped = false;
		autoRetry = true;
		EchossManager.retryTime = retryTime;
		initWithConfig(context, svcCd, isTestServer?1:2, isDev, "SA", null, listener);
	}

	/**
	 * Any code not exactly two characters long, for example "S", becomes "SA"; equipTyp must not
	 * be null because length() is called on it.
	 */
	public static void initEchossLibByEquipTyp(Context context, String svcCd, boolean isTestServer, boolean isDev, String equipTyp, OnEchossManagerListener listener)
	{
		if(equipTyp.length() != 2)
			equipTyp = "SA";
		initWithConfig(context, svcCd, isTestServer?1:2, isDev, equipTyp, null, listener);
	}

	public static void initEchossMngrLib(Context context, String svcCd, boolean isTestServer, boolean isDev, OnEchossManagerListener listener)
	{
		initWithConfig(context, svcCd, isTestServer?1:2, isDev, "MA", null, listener);
	}

	/**
	 * Order matters: the context is stored before anything reads it, and the signature hash is
	 * computed before signParams uses it as the encryption key.
	 */
	private static void initWithConfig(Context context, String serviceCode, int serverType, boolean bDevMode, String equipTyp, String pushStr, OnEchossManagerListener listener) {
		EchossManager.getInstanceWithContext(context);
		// Any exception from the telephony calls is swallowed, leaving the cell fields as they
		// were, and initialisation goes on.
		try {
			CellLocation.requestLocationUpdate();
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			CellLocation cellLocation = telephonyManager.getCellLocation();
			String networkOperator = telephonyManager.getNetworkOperator();
			if (networkOperator != null && !networkOperator.equals("")) {
				// The operator string is the MCC followed by the MNC, so "45005" gives mcc "450"
				// and mnc "05".
				mcc = networkOperator.substring(0, 3);
				mnc = networkOperator.substring(3);
			}

			updateCellInfo(cellLocation);

			// Unregisters the listener from an earlier init so that only one set of cell updates
			// is received.
			if(cellListener != null)
				telephonyManager.listen(cellListener, PhoneStateListener.LISTEN_NONE);
			cellListener = new PhoneStateListener() {
				@Override
				public void onCellLocationChanged(CellLocation location) {
					updateCellInfo(location);
				}
			};
			telephonyManager.listen(cellListener, PhoneStateListener.LISTEN_CELL_LOCATION);

		} catch (Exception e) { }

		// Used in signParams as the key for AES.encrypt, so it must be set before any request is
		// built.
		appSignature = getSignatureHash(context);
		/** Context 멤버 저장 */
		appContext = context;
		/** 서비스 코드 멤버 저장 */
		EchossManager.serviceCode = serviceCode;
		devMode = bDevMode;
		if(equipTyp != null)
			equipType = equipTyp;

		/** Server Type 멤버 저장 */
		EchossManager.serverType = (serverType==0)?	ServerType.TEST
				: 	(serverType==1)?	ServerType.DEV
				:	ServerType.REAL;
		/** Listener 멤버 저장 */
		EchossManager.listener = listener;

		// Forces the reply handler to re-read the package name from the context stored above.
		packageName = null;

		// With no network, no request is sent; retryInit reports A001 and may schedule another
		// attempt.
		if(!NetworkCheck.isAvailable(appContext)) {
			getInstance().retryInit();
		}
		else {
			// Only equipNo and modlNm go into the signed payload; version, sysGbn, equipTyp and
			// svcCd are appended after signing and are sent in clear.
			ArrayList<SimpleEntry> params = new ArrayList<SimpleEntry>();
			params.add(new SimpleEntry("equipNo", getInstance().getEquipNo()));
			params.add(new SimpleEntry("modlNm", android.os.Build.MODEL));
			params = getInstance().signParams(params);
			params.add(new SimpleEntry("version", sdkVersion));
			params.add(new SimpleEntry("sysGbn", devMode?"D":"R"));
			params.add(new SimpleEntry("equipTyp", equipType));
			params.add(new SimpleEntry("svcCd", EchossManager.serviceCode));
			// The reply reaches the DefaultHandler that sendRequest creates on this thread.
			getInstance().sendRequest("/auth/SB4010.action", params);
		}
	}

	/**
	 * Without auto-retry it only reports A001. With auto-retry it reports A001 once, then posts a
	 * new request after retryTime ms unless stopped; a failure of that request comes back here, so
	 * it loops until success or stop.
	 */
	private void retryInit() {
		String msg = getInstance().getMessage("A001");
		if(autoRetry) {
			if(!initErrorSent) {
				if(listener != null)
					listener.OnInitError("A001", msg);
				initErrorSent = true;
			}
			if(!retryStopped) {
				// new Handler() binds to the current thread's Looper, so the calling thread must
				// have one.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The parameters are rebuilt on each attempt so that signParams uses a
						// fresh timestamp.
						ArrayList<SimpleEntry> params = new ArrayList<SimpleEntry>();
						params.add(new SimpleEntry("equipNo", getEquipNo()));
						params.add(new SimpleEntry("modlNm", android.os.Build.MODEL));
						params = signParams(params);
						params.add(new SimpleEntry("version", sdkVersion));
						params.add(new SimpleEntry("sysGbn", devMode?"D":"R"));
						params.add(new SimpleEntry("equipTyp", equipType));
						params.add(new SimpleEntry("svcCd", EchossManager.serviceCode));
						sendRequest("/auth/SB4010.action", params);
					}
				}, retryTime);
			}
		}
		else if(listener != null) {
			listener.OnInitError("A001", msg);
		}
	}

	/**
	 * Only stops future scheduling; a retry already posted still runs, because the Runnable does
	 * not check this flag.
	 */
	public static void stopEchossLibAutoRetry() {
		retryStopped = true;
	}

	/**
	 * Returns the Base64 text (DEFAULT flags, which add a line break) of the SHA-1 digest of the
	 * first signing certificate, or "" if the package lookup fails.
	 */
	private static String getSignatureHash(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Returns inside the loop, so only the first signature counts.
			for (Signature signature : info.signatures) {
				try {
					MessageDigest messageDigest = MessageDigest.getInstance("SHA");
					messageDigest.update(signature.toByteArray());
					return Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * EchossManager 클래스 생성자
	 * 매직핑거 사용을 선언함
	 */
	protected EchossManager() {
		/** 매직핑거 사용을 선언 */
		patternFlags[0] = true;
	}

	/**
	 * Builds the default table on first use; an unknown id gives "" rather than null.
	 */
	protected final String getMessage(String id) {
		if( messages == null ) {
		messages = new HashMap<String, String>();
			messages.put("A001", "네트워크 연결이 원활하지 않습니다.\n3G, LTE 또는 Wifi 연결을 확인하세요.");
			messages.put("A002", "App ID 가 올바르지 않아 SDK를 사용할 수 없습니다.\n초기화를 다시 시도해 주시기 바랍니다.");
			messages.put("A003", "Inkmark 서비스가 지원되지 않는 휴대폰단말입니다.\n이용에 불편을 드려 죄송합니다.");
			messages.put("S001", "정확한 승인을 위해 도장을 1초간 지그시 눌러 다시 찍어주세요.");
			messages.put("S002", "인증 중입니다. 결과를 확인한 후 도장을 찍어주세요.");
            messages.put("S003", "네트워크 연결이 원활하지 않습니다. 네트워크 연결상태를 확인 후 다시 시도해 주세요.");
			messages.put("B001", "SDK가 정상적으로 초기화되지 않아 SDK 사용할 수 없습니다.");
			messages.put("B002", "Inkmark 서비스가 지원되지 않는 휴대폰단말입니다.\n이용에 불편을 드려 죄송합니다.");
		}
		String message = messages.get(id);
		if(message == null)
			return "";
		else
			return message;
	}

	protected static boolean isExcepted() { return exceptionModel; }
	/**
	 * number must not be negative; values of magicFingerCount or more give false.
	 */
	protected static boolean isPatternOn(int number) {
		return (number < magicFingerCount) ? patternFlags[number] : false;
	}
	protected static int getTouchDetectDotCount() { return touchDetectDotCount; }
	protected static int getAuthProcDotCount() { return authProcDotCount; }
	protected static int getEffectApplyDotCount() { return effectApplyDotCount; }
	/**
	 * Same bounds rule as isPatternOn; flags come from mgcFgrDotInfo in the SB4010 reply.
	 */
	protected static boolean isMagicFingerDot(int number) {
		return (number < magicFingerCount) ? magicFingerDotFlags[number] : false;
	}
	protected static boolean isAppIdValid() { return appIdValid; }

	/**
	 * The system property echoss.server overrides the host. Otherwise the host is chosen from
	 * nation and serverType; with nation set to "nationKorea", only the last three branches apply.
	 * DefaultHandler removes this prefix from a reply URL.
	 */
	private static String getAuthUrl() {
		String server = System.getProperty("echoss.server");
		if (server != null)
			return server;
		return (nation == "nationJapan")? 			(serverType==ServerType.TEST)? ""	//test
				: (serverType==ServerType.DEV)	? "http://203.0.113.10:12210/auth"	//dev
				:  (serverType==ServerType.REAL)? "http://auth-jp.sealsvc.example/auth":"" //product
				: (nation == "nationChina")? 		(serverType==ServerType.TEST)? ""	//test
				: (serverType==ServerType.DEV)		? "http://203.0.113.11:12200"	//dev
				: (serverType==ServerType.REAL)	? "": "" //product
				: (serverType==ServerType.TEST)	? "http://203.0.113.12:12200"		//test
				: (serverType==ServerType.DEV)		? "https://kr-auth-dev.sealsvc.example"		//dev
				: (serverType==ServerType.REAL)	? "https://kr-auth.sealsvc.example"	//product
				: "";
	}

	/**
	 * Only stores the flag; isStampingDelayEnabled gives it to callers.
	 */
	public static void applyStampingDelay(boolean bApply) {
		stampingDelayEnabled = bApply;
	}

	protected static boolean isStampingDelayEnabled() {
		return stampingDelayEnabled;
	}

	protected static Context getContext() {
		return appContext;
	}

	/**
	 * Creates the instance on first use without a context; appContext stays as it was.
	 */
	public static EchossManager getInstance() {
		if (instance == null) {
			synchronized (EchossManager.class) {
				instance = new EchossManager();
			}
		}
		return instance;
	}

	/**
	 * Replaces appContext on every call, even when the instance already exists.
	 */
	protected static EchossManager getInstanceWithContext(Context context) {
		appContext = context;
		if (instance == null) {
			synchronized (EchossManager.class) {
				instance = new EchossManager();
			}
		}
		return instance;
	}

	/**
	 * A null loc clears location but keeps the previous latitude and longitude.
	 */
	public static void setLoc(Location loc) {
		EchossManager manager = EchossManager.getInstance();
		manager.location = loc;
		if(manager.location != null) {
			manager.latitude = manager.location.getLatitude();
			manager.longitude = manager.location.getLongitude();
		}
	}

	/**
	 * Sends a log only when dotCount reaches logTransmitDotCount (3 by default, and the server may
	 * raise it); for example, 2 dots send nothing.
	 */
	protected final void sendTouchLog(final Context context,final int dotCount, final boolean magicFinger, final String code) {
		if(dotCount >= logTransmitDotCount) {
			// The 14-character yyyyMMddHHmmss stamp is taken on the caller's thread; the worker
			// splits it into the first 8 characters (tchDt) and the last 6 (tchTm).
			final String time = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis());
			EchossLog.d("LOG -- max Count : " + dotCount + " Magic Finger : " + magicFinger + " code : " + code);

			try {
				// The work runs on a new thread so that the location lookup and request building
				// stay off the caller's thread.
				new Thread(new Runnable() {
					public void run() {
						double latitude = 0;
						double longitude = 0;
						ArrayList<SimpleEntry> params = new ArrayList<SimpleEntry>();
						params.add(new SimpleEntry("svcCd", EchossManager.serviceCode));
						params.add(new SimpleEntry("equipNo", getEquipNo()));
						params.add(new SimpleEntry("osTyp", "A"));
						params.add(new SimpleEntry("osVer", android.os.Build.VERSION.RELEASE));
						params.add(new SimpleEntry("modlNm", android.os.Build.MODEL));
						params.add(new SimpleEntry("sdkVer", sdkVersion));
						params.add(new SimpleEntry("tchTyp", code));
						params.add(new SimpleEntry("inputDotCnt", String.valueOf(dotCount)));
						params.add(new SimpleEntry("mgcFgrYn", magicFinger ? "Y" : "N"));
						params.add(new SimpleEntry("tchDt", time.substring(0, 8)));
						params.add(new SimpleEntry("tchTm", time.substring(8, 14)));
						params.add(new SimpleEntry("netTyp", networkType));
						params.add(new SimpleEntry("mcc", mcc));
						params.add(new SimpleEntry("mnc", mnc));
						params.add(new SimpleEntry("lac", lac));
						params.add(new SimpleEntry("cellId", cellId));
						params.add(new SimpleEntry("basestationId", baseStationId));
						params.add(new SimpleEntry("cdmaLati",cdmaLatitude));
						params.add(new SimpleEntry("cdmaLongti",cdmaLongitude));

						// The stored coordinates are sent only if the GPS or network provider is
						// enabled; otherwise 0 and 0 are sent.
						LocationManager loc = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
						if(loc.isProviderEnabled(LocationManager.GPS_PROVIDER)||loc.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
							latitude = EchossManager.getInstanceWithContext(EchossManager.getContext()).getLatitude();
							longitude = EchossManager.getInstanceWithContext(EchossManager.getContext()).getLongitude();
						}

						params.add(new SimpleEntry("lati", String.valueOf(latitude)));
						params.add(new SimpleEntry("longti", String.valueOf(longitude)));
						postLog(context, "/log/SL0010.action", params);
					}
				}).start();
			} catch (Exception e) {}
		}
	}

	/**
	 * Without network the log is dropped without notice; the LogHandler only writes the result to
	 * the log.
	 */
	final void postLog(Context context, String url, ArrayList<SimpleEntry> params) {
		if(NetworkCheck.isAvailable(context)){
			LogHandler handler = new LogHandler();
			handler._url = url;
			String server = System.getProperty("echoss.server");
			// Uses the same host rules as getAuthUrl but picks the log servers; the echoss.server
			// property replaces the whole host part.
			String address = (server != null ? server : (nation == "nationJapan")? (serverType==ServerType.TEST)? ""		//test
					: (serverType==ServerType.DEV)	? "http://203.0.113.10:12210/log"			//dev
					:  (serverType==ServerType.REAL)? "http://auth-jp.sealsvc.example/log":""		//product
					: (nation == "nationChina")? 		(serverType==ServerType.TEST)? ""		//test
					: (serverType==ServerType.DEV)		? "http://203.0.113.11:12300"			//dev
					: (serverType==ServerType.REAL)	? "": ""								//product
					: (serverType==ServerType.TEST)	? "http://203.0.113.12:12300"			//test
					: (serverType==ServerType.DEV)		? "https://kr-log-dev.sealsvc.example"			//dev
					: (serverType==ServerType.REAL)	? "https://kr-log.sealsvc.example":""		//product
					)+url;
			networkThread = new NetworkThread(address, params, handler);
			networkThread.start();
		}
	}

	/**
	 * Bound to the main Looper because postLog runs on the worker thread from sendTouchLog.
	 */
	@SuppressLint("HandlerLeak")
	protected class LogHandler extends Handler {
		public String _url = "";

		// The log is sent from its own thread, which has no Looper.
		public LogHandler() { super(Looper.getMainLooper()); }

		@Override
		public void handleMessage(Message msg) {
			// The result is only logged, and failed logs are not resent.
			EchossLog.d("Log Result : " + msg.what);
		}
	}

	/**
	 * Its constructor binds to the calling thread's Looper, so sendRequest must run on a thread
	 * that has one.
	 */
	@SuppressLint("HandlerLeak")
	protected class DefaultHandler extends Handler {
		public String _url = "";

		public DefaultHandler() {}

		@Override
		public void handleMessage(Message msg) {
			// what 1 carries a JSONObject reply in obj; -1 and -2 count as failures and go to
			// retryInit; other values are ignored.
			switch(msg.what) {
				case 1:
					JSONObject result = (JSONObject)msg.obj;
					String trxCode = "";
					try {
						// Without trxCd, the code is taken from the URL after the auth prefix:
						// authUrl + "/auth/SB4010.action" gives "/auth/SB4010.action", which
						// contains SB4010.
						if(result.isNull("trxCd")) {
							trxCode = result.getString("url").substring(getAuthUrl().length());
						}
						else {
							trxCode = result.getString("trxCd");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if(trxCode.equals("SB4010") || trxCode.indexOf("SB4010") >= 0) {
						try {
                            String resultCode = result.getString("resCd");
							// Only "0000" is success; any other resCd goes to the listener
							// together with resMsg.
							if(resultCode.equals("0000")) {
								JSONObject json = result.getJSONObject("result");
								EchossLog.d("SB4010.action Result : " + json.toString());
                                JSONArray array = json.getJSONArray("rec");
                                // The app is accepted only if some rec entry has an appId equal to
                                // this package name; otherwise A002 is reported and no settings
                                // are applied.
                                if(array != null) {
                                    if(packageName == null)
										packageName = appContext.getPackageName();
                                    int size = array.length();
                                    for(int i=0;i<size;i++) {
                                        JSONObject obj = array.getJSONObject(i);
										String appId = obj.getString("appId");
										if(appId != null && appId.equals(packageName)) {
                                            appIdValid = true;
                                            break;
                                        }
                                    }
                                    if(!appIdValid) {
										if(listener != null) {
											listener.OnInitError("A002", getMessage("A002"));
										}
                                        return;
                                    }
                                }
                                else {
									if(listener != null) {
										listener.OnInitError("A002", getMessage("A002"));
									}
									return;
                                }

                                // An excepted model stops here with A003, before any threshold is
                                // read, and marks the app id as invalid.
                                if(json.has("excptModlYn")) {
                                	String strExceptedModl = json.getString("excptModlYn");
									if(strExceptedModl != null && strExceptedModl.equals("Y")) {
										appIdValid = false;
                                        exceptionModel = true;
										if(listener != null) {
											listener.OnInitError("A003", getMessage("A003"));
										}
										return;
									}
								}

                                // getString throws when a key is missing, which ends in the 9999
                                // error below.
                                locationUseType = json.getString("locUseTyp");
                                credentialUseType = json.getString("crdlUseTyp");

								// 패턴 타입 받아 갯수대로 처리
								if(json.has("ptnTyp")) {
									// Each index is enabled when its digit appears anywhere in
									// ptnTyp: "02" turns on flags 0 and 2 and turns off 1, 3 and
									// 4.
									String patternType = json.getString("ptnTyp");
									// 갯수 만큼 반복
									for(int i=0;i<magicFingerCount;i++)
										patternFlags[i] = (patternType.indexOf(String.valueOf(i)) >= 0);
								}

								// Values of 1 or less are ignored, so the previous count stays;
								// for example, 1 keeps 3 and 4 replaces it. The three blocks below
								// follow the same rule.
								if(json.has("tchDtectDotCnt") && !json.isNull("tchDtectDotCnt")) {
									int tchDtectDotCnt = json.getInt("tchDtectDotCnt");
									if(tchDtectDotCnt > 1)
										touchDetectDotCount = tchDtectDotCnt;
								}

								if(json.has("authProcDotCnt") && !json.isNull("authProcDotCnt")) {
									int authProcDotCnt = json.getInt("authProcDotCnt");
									if(authProcDotCnt > 1)
										authProcDotCount = authProcDotCnt;
								}

								if(json.has("logTrsmDotCnt") && !json.isNull("logTrsmDotCnt")) {
									int logTrsmDotCnt = json.getInt("logTrsmDotCnt");
									if(logTrsmDotCnt > 1)
										logTransmitDotCount = logTrsmDotCnt;
								}

								if(json.has("efectAplyDotCnt") && !json.isNull("efectAplyDotCnt")) {
									int efectAplyDotCnt = json.getInt("efectAplyDotCnt");
									if(efectAplyDotCnt > 1)
										effectApplyDotCount = efectAplyDotCnt;
								}

								// A non-empty expoMsg replaces the S001 prompt text.
								if(json.has("expoMsg") && !json.isNull("expoMsg")) {
									String message = json.getString("expoMsg");
									if(!message.equals("")) {
										if(messages == null)
											messages = new HashMap<String,String>();
										messages.put("S001", message);
									}
								}

								// Falls back to positions 3 and 4 when the key is missing, null or
								// empty.
								String mgcFgrDotInfo = "3,4"; // 기본값 3,4
								if(json.has("mgcFgrDotInfo") && !json.isNull("mgcFgrDotInfo") && !json.getString("mgcFgrDotInfo").equals("")) {
									mgcFgrDotInfo = json.getString("mgcFgrDotInfo");
								}

								// magicFingerDotFlags 플래그 모두 off 수행
								for(int i=0;i<magicFingerDotFlags.length;i++)
									magicFingerDotFlags[i] = false;

								// "1,7" sets only flag 1 because 7 is out of range; an entry such
								// as " 4" or "a" throws NumberFormatException, which ends in the
								// 9999 error.
								String[] positions = mgcFgrDotInfo.split(",");
								for (int i = 0; i < positions.length; i++) {
									int pos = Integer.valueOf(positions[i]);
									if (pos >= 0 && pos < magicFingerCount)
										magicFingerDotFlags[pos] = true;
								}

								// Both keys must be present or getString throws; an empty value
								// keeps the previous DPI.
								String xdpiStr = json.getString("xdpi");
								String ydpiStr = json.getString("ydpi");
								if(xdpiStr != null && !xdpiStr.equals("")) {
									xdpi = (float)json.getDouble("xdpi");
								}
								if(ydpiStr != null && !ydpiStr.equals("")) {
									ydpi = (float)json.getDouble("ydpi");
								}

								if(credentialUseType != null) {
									if(credentialUseType.equals("M")) {

									} else if(credentialUseType.equals("O")) {

									}
								}

								EchossLog.d("DPI : (" + xdpiStr + "," + ydpiStr +")"
										+ "\n터치 인식 허용 점수 : " + touchDetectDotCount + "점 이상"
										+ "\n승인처리 점수 : " + authProcDotCount + "점 이상"
										+ "\n로그 전송 점수 : " + logTransmitDotCount + "점 이상"
										+ "\n메시지 점수 : " + effectApplyDotCount + "점 이상"
										+ "\n매직핑거 실행 점수들 : " + mgcFgrDotInfo
										+ "\n전송메시지 : " + getMessage("S001"));
								// Called last, so the listener sees every setting already applied.
								if(listener != null) {
									listener.OnInit(credentialUseType, locationUseType);
								}
							}
							else {
								if(listener != null) {
									listener.OnInitError(resultCode, result.getString("resMsg"));
								}
							}
						} catch(Exception e) {
							// Any failure while parsing (JSON, number format) reaches the listener
							// as 9999 with the exception text, which may be null.
							e.printStackTrace();
							if(listener != null)
								listener.OnInitError("9999", e.getMessage());
						}
					}
					break;
				case -1:
				case -2:
					// Marks the app id as invalid before retrying, so the getters report it as not
					// ready.
					appIdValid = false;
					getInstance().retryInit();
					break;
			}
		}
	}

	/**
	 * Reads the stored id first. If none is stored, it tries the telephony device id when
	 * READ_PHONE_STATE is granted, then ANDROID_ID, then a random UUID, and saves the result with
	 * apply() so later calls reuse it.
	 */
	protected final String getEquipNo() {
		SharedPreferences pref = appContext.getSharedPreferences("echossPreferences", Context.MODE_PRIVATE);
		equipNo = pref.getString("echossEquipNo", "");
		if(equipNo.equals("")) {
			if (appContext.getPackageManager().checkPermission(android.Manifest.permission.READ_PHONE_STATE, appContext.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
				if (telephonyManager != null && telephonyManager.getDeviceId() != null)
					equipNo = telephonyManager.getDeviceId().trim();
			}

			if (equipNo.equals("")) {
				equipNo = Settings.Secure.getString(appContext.getContentResolver(),Settings.Secure.ANDROID_ID);
			}

			// That fixed value or an empty id is replaced by a random UUID.
			if ("9774d56d682e549c".equals(equipNo) || "".equals(equipNo))
				equipNo = UUID.randomUUID().toString();

			SharedPreferences.Editor editor = pref.edit();
			editor.putString("echossEquipNo", equipNo);
			editor.apply();
		}
		return equipNo;
	}

	protected final double getLatitude() { return latitude; }

	protected final double getLongitude() { return longitude; }

	/**
	 * When encryptEnabled is true, it joins the pairs as "k1=v1&k2=v2" and returns a new list of
	 * version, s, p and c: s is the hex digest of timestamp plus equipNo, p is AES of timestamp
	 * plus the query, and c is the hex digest of timestamp, query, the s bytes and sdkVersion.
	 * Otherwise the input list is returned unchanged.
	 */
	public final ArrayList<SimpleEntry> signParams(ArrayList<SimpleEntry> params) {
		if (encryptEnabled) {
			String strData = "";
			for(int i=0;i<params.size();i++) {
				if(i==0) strData += params.get(i).getKey() + "=" + params.get(i).getValue();
				else strData += "&" + params.get(i).getKey() + "=" + params.get(i).getValue(); //첫번째가 아니면 & 붙여서...
			}
			String _equipNo = getEquipNo();
			String timestamp = String.valueOf(System.currentTimeMillis());

			// digest(bytes) adds the bytes and finishes in one call, so this digest covers only
			// timestamp + equipNo.
			byte[] md5 = SecureUtil.cloneDigest()
					.digest((timestamp + _equipNo).getBytes());

			String encdat = "";
			try {
				// If encryption throws, p is sent as "".
				encdat = AES.encrypt(timestamp + strData, appSignature);
			} catch (Exception e) {
				e.printStackTrace();
			}

			MessageDigest messageDigest = SecureUtil.cloneDigest();
			messageDigest.update(timestamp.getBytes());
			messageDigest.update(strData.getBytes());
			messageDigest.update(md5);
			// The final digest call adds the version bytes after the three updates, so c depends
			// on all four parts in this order.
			byte[] digestData = messageDigest.digest(sdkVersion.getBytes());

			String _s = SecureUtil.toHex(md5);
			String _c = SecureUtil.toHex(digestData);

			params = new ArrayList<SimpleEntry>();
			params.add(new SimpleEntry("version", sdkVersion));
			params.add(new SimpleEntry("s", _s));
			params.add(new SimpleEntry("p", encdat));
			params.add(new SimpleEntry("c", _c));
		}
		return params;
	}

	/**
	 * The handler is created on the calling thread, and the full address is getAuthUrl() followed
	 * by url.
	 */
	private void sendRequest(String url, ArrayList<SimpleEntry> params) {
		DefaultHandler handler = new DefaultHandler();
		handler._url = url;
		networkThread = new NetworkThread(getAuthUrl() + url, params, handler);
		networkThread.start();
	}
	
	/**
	 * Location 업데이트 시작
	 */
	public static void startUpdateLocation(Context context) {
		EchossManager manager = EchossManager.getInstance();
		if(manager.locationManager == null) 
			manager.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		String bestProvider = manager.locationManager.getBestProvider(criteria, true);
		// With every provider off there is none to ask.
		if(bestProvider != null)
			manager.locationManager.requestLocationUpdates(bestProvider, 1000, 50, manager.locationListener, null);
	}
	
	/**
	 * Location 업데이트 종료
	 */
	public static void endUpdateLocation() {
		// Does nothing if startUpdateLocation never ran.
		EchossManager manager = EchossManager.getInstance();
		if(manager.locationManager != null)
			manager.locationManager.removeUpdates(manager.locationListener);
	}

	/**
	 * Treats the location as GSM first and falls back to CDMA on ClassCastException; a null
	 * location or any other error leaves the fields unchanged.
	 */
	static void updateCellInfo(CellLocation cellLocation) {
		try {
			try {
				// GSM이 아니면 CDMA로 처리
				GsmCellLocation cellInfo = (GsmCellLocation)cellLocation;
				System.out.println(cellInfo.getCid());

				cellId = String.valueOf(cellInfo.getCid());
				lac = String.valueOf(cellInfo.getLac());
				networkType = "GSM";
			} catch (ClassCastException e) {
				CdmaCellLocation network = (CdmaCellLocation) cellLocation;
				baseStationId = String.valueOf(network.getBaseStationId());
				cdmaLatitude = String.valueOf(network.getBaseStationLatitude());
				cdmaLongitude = String.valueOf(network.getBaseStationLongitude());
				networkType = "CDMA";
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Keyed by resource name; loadBitmap and cacheBitmap add entries.
	 */
	private HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	/**
	 * Looks in the cache first, then loads the name from the class loader's resources; a missing
	 * resource returns null and nothing is cached.
	 */
	protected final Bitmap loadBitmap(String filename) {
		Bitmap bmp = bitmapCache.get(filename);
		if(bmp == null) {
			InputStream inputStream = EchossManager.class.getClassLoader().getResourceAsStream(filename);
			if (inputStream != null) {
				bmp = BitmapFactory.decodeStream(inputStream);
				try {
					inputStream.close();
				} catch (IOException e) {}
				bitmapCache.put(filename, bmp);
			}
		}
		return bmp;
	}

	/**
	 * Tries three sources in order: a classpath resource named dname, a drawable field named dname
	 * in pkgnm's R class, and then "default_" + dname + ".png".
	 */
	protected static void loadImage(String pkgnm, ImageView iv, String dname) {
		int defid = 0;
		if(iv != null && dname != null) {
			Bitmap bmp = getInstance().loadBitmap(dname);
			if(bmp != null) {
				iv.setImageBitmap(bmp);
				EchossLog.d("Image Load From EchossManager : " + dname);
			}
			else {
				try {
					Class<?> cls = Class.forName(pkgnm+".R");
					Class<?>[] classes = cls.getClasses();
					Class<?> drawable = null;
					for(int i=0;i<classes.length;i++){
						Class<?> clsinner = classes[i];
						// Inner class names look like pkg.R$drawable, so index 1 of the split is
						// the inner class name.
						String[] name = clsinner.getName().split("\\$");
						if(name[1].equals("drawable")) {
							drawable = clsinner;
							break;
						}
					}
					if(drawable != null)
						defid = drawable.getField(dname).getInt(drawable);
				} catch(ClassNotFoundException e) {
				} catch(IllegalArgumentException e) {
				} catch(SecurityException e) {
				} catch(IllegalAccessException e) {
				} catch(NoSuchFieldException e) {}
				// 0 means no drawable field was found or reading it failed.
				if(defid > 0) {
					Bitmap src = BitmapFactory.decodeResource(appContext.getResources(), defid);
					iv.setImageBitmap(src);
					EchossManager.getInstance().cacheBitmap(dname, src);
					EchossLog.d("Image Load From Resource : " + defid);
				}
				else {
					// For example, dname "stamp" tries "default_stamp.png"; if that is also
					// missing, the view receives null.
					String defaultName = "default_" + dname + ".png";
					iv.setImageBitmap(getInstance().loadBitmap(defaultName));
				}
			}
		}
	}

	/**
	 * Ignores null arguments so that the cache never stores a null key or bitmap.
	 */
	private void cacheBitmap(String dname, Bitmap src) {
		if(src != null && dname != null) {
			bitmapCache.put(dname, src);
		}
	}
}
