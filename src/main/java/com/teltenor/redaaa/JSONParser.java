/*
 * Buffers the whole response in memory and decodes it as UTF-8, so org.json only ever parses a
 * complete body.
 */
package com.teltenor.redaaa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a URL with an HTTP GET and parses the body as a JSON object.
 */
public class JSONParser {

	/**
	 * A server that can't be reached, an error status or a body that is not JSON all reach the
	 * caller as a JSONException.
	 */
	public JSONObject getJSONFromUrl(String url) throws JSONException {
		String json;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Both timeouts are 15 seconds. A stalled connect or read ends as a
			// SocketTimeoutException, which is an IOException and is wrapped below.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			try {
				InputStream is = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int length;
				// read returns -1 at end of stream, and with a 4096-byte buffer it never returns
				// 0, so the loop stops only at the end.
				while ((length = is.read(buffer)) > 0) {
					body.write(buffer, 0, length);
				}
				is.close();
				json = body.toString("UTF-8");
			} finally {
				// Disconnecting in finally releases the connection even when the read fails.
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new JSONException("Error fetching " + url + ": " + e);
		}
		// Parsing sits outside the try, so malformed JSON surfaces as the constructor's own
		// JSONException rather than a wrapped one.
		return new JSONObject(json);
	}
}
