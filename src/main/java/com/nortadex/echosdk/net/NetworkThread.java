/*
 * Runs one request per thread. The form body is built from params in list order and sent with
 * connect and read timeouts. The whole response is read as UTF-8 before parsing. Each run sends
 * one message to the handler, which handles it on the thread that owns the handler's looper.
 */
package com.nortadex.echosdk.net;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * params 를 form 으로 url 에 POST 하고 결과를 handler 로 보낸다.
 * what 1 : 응답 JSONObject (trxCd 가 없으면 요청 url 을 "url" 로 추가), -1 : 서버 연결 실패, -2 : JSON 아님
 */
public class NetworkThread extends Thread {
	/**
	 * Milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 10000;

	private String url;
	private ArrayList<SimpleEntry> params;
	private Handler handler;

	public NetworkThread(String url, ArrayList<SimpleEntry> params, Handler handler) {
		this.url = url;
		this.params = params;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The message is obtained up front so the failure path and the success path send the same
		// one.
		Message msg = handler.obtainMessage();
		String body;
		try {
			StringBuilder form = new StringBuilder();
			for (SimpleEntry entry : params) {
				// An & goes only between pairs. For example, [(a,1),(b,x y)] gives a=1&b=x+y.
				if (form.length() > 0)
					form.append('&');
				// Keys and values go through String.valueOf, so a null value is sent as the text
				// null.
				form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();

			// getInputStream throws for HTTP error statuses, which ends in what -1 just like a
			// connection failure.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream, which ends the loop. The body is fully buffered
			// before decoding, so a multi-byte character split across reads stays intact.
			while ((len = in.read(buf)) > 0)
				buffer.write(buf, 0, len);
			in.close();
			body = buffer.toString("UTF-8");
		} catch (Exception e) {
			// Any exception, including a malformed URL or a timeout, is reported as -1 with no
			// payload.
			msg.what = -1;
			handler.sendMessage(msg);
			return;
		}

		try {
			JSONObject json = new JSONObject(body);
			// isNull is true when trxCd is absent or JSON null, and only then is the request url
			// added under "url".
			if (json.isNull("trxCd"))
				json.put("url", url);
			msg.what = 1;
			msg.obj = json;
		} catch (JSONException e) {
			// A body that is not a JSON object, such as an HTML error page or a top-level array,
			// gives -2 with obj left unset.
			msg.what = -2;
		}
		handler.sendMessage(msg);
	}
}
