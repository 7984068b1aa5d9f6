/*
 * Keys each request by its Host header plus path: an exact SERVICES match returns that table from
 * content.json, otherwise a file under FILES whose canonical path lies inside it is returned with
 * a type guessed from its name (octet-stream if none), and anything else gets 404. A given version
 * overwrites versionNo in every dbVersion row, and every request is logged to requests and stdout.
 */
package com.teltenor.redaaa;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the app's content and media servers (content.example, media-host.example), which
 * can't be had here. It listens on 127.0.0.1 and points the JVM's http proxy at itself, so the
 * app's fixed http URLs reach it unchanged.
 *
 * It answers content.example's /BACH/service/ .. service5/ from stubs/content.json (the content
 * database's tables at a newer version), one table per path, as {"datas": [rows]}; it serves the
 * files under stubs/files by path to any host, and 404 for everything else. The version it reports
 * is content.json's, unless another is given (start(version), or -Dstandin.version for start()).
 * Stopping it leaves the proxy set, so the app's requests then fail as with a server that is down.
 */
public class StandInServer {

	static final File DIR = new File(System.getProperty("standin.dir", "stubs"));
	static final File FILES = new File(DIR, "files");

	/** The content service's paths and the table each one answers with. */
	private static final String[][] SERVICES = {
		{ "content.example/BACH/service/", "dbVersion" },
		{ "content.example/BACH/service2/", "pdfContants" },
		{ "content.example/BACH/service3/", "pdf1" },
		{ "content.example/BACH/service4/", "pdf2" },
		{ "content.example/BACH/service5/", "advice" } };

	final JSONObject content;
	/** host + path of each request, in the order they came. */
	final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	final HttpServer http;
	private final ExecutorService threads = Executors.newCachedThreadPool();

	/** Starts the stand-in at the version -Dstandin.version names, or content.json's. */
	public static StandInServer start() throws IOException, JSONException {
		return start(System.getProperty("standin.version"));
	}

	public static StandInServer start(String version) throws IOException, JSONException {
		return new StandInServer(version);
	}

	private StandInServer(String version) throws IOException, JSONException {
		content = new JSONObject(new String(Files.readAllBytes(new File(DIR, "content.json").toPath()),
				StandardCharsets.UTF_8));
		if (version != null) {
			JSONArray versions = content.getJSONArray("dbVersion");
			for (int i = 0; i < versions.length(); i++) {
				versions.getJSONObject(i).put("versionNo", version);
			}
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::answer);
		http.setExecutor(threads);
		http.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
		System.out.println("stand-in server on 127.0.0.1:" + http.getAddress().getPort() + ", content version "
				+ content.getJSONArray("dbVersion").getJSONObject(0).getString("versionNo"));
	}

	public void stop() {
		http.stop(0);
		threads.shutdownNow();
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String request = exchange.getRequestHeaders().getFirst("Host") + path;
		requests.add(request);
		byte[] body = null;
		String type = "application/json; charset=utf-8";
		for (String[] service : SERVICES) {
			if (service[0].equals(request)) {
				try {
					body = new JSONObject().put("datas", content.getJSONArray(service[1])).toString()
							.getBytes(StandardCharsets.UTF_8);
				} catch (JSONException e) {
					throw new IOException(e);
				}
			}
		}
		File file = new File(FILES, path);
		if (body == null && file.isFile()
				&& file.getCanonicalPath().startsWith(FILES.getCanonicalPath() + File.separator)) {
			body = Files.readAllBytes(file.toPath());
			type = URLConnection.guessContentTypeFromName(file.getName());
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
		System.out.println("stand-in: GET http://" + request + " -> " + (body == null ? 404 : 200));
	}
}
