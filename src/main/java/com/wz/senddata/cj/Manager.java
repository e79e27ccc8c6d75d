package com.wz.senddata.cj;

import android.content.Context;

import com.tellato.KitchenStoryhd.m4399.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the lottery, contact and redeem-code requests to the game's server (the string
 * senddata_server). Each request runs on a thread of its own; its answer goes to result().
 */
public class Manager {

	public static void sendLotteryRequest(Context context, String id, ResultInterface ri) {
		send(context, "lottery?id=" + encode(id), ri);
	}

	public static void sendContactInfoRequest(Context context, String id, String phone,
			ResultInterface ri) {
		send(context, "contact?id=" + encode(id) + "&phone=" + encode(phone), ri);
	}

	public static void sendRedeemcodeRequest(Context context, String code, ResultInterface ri) {
		send(context, "redeem?code=" + encode(code), ri);
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void send(Context context, String path, final ResultInterface ri) {
		final String url = context.getString(R.string.senddata_server) + path;
		new Thread(new Runnable() {

			@Override
			public void run() {
				String res = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					try (InputStream in = conn.getInputStream()) {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buf = new byte[1024];
						for (int n; (n = in.read(buf)) != -1;) {
							out.write(buf, 0, n);
						}
						res = out.toString("UTF-8");
					} finally {
						conn.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				ri.result(res);
			}
		}).start();
	}
}
