// Stands in for the DictService web service (services.aonaware.com) that DictionaryLookup calls: DefineInDict answers from the dictd files of Debian's dict-wn (dict-gcide for dictId=gcide when installed).
package com.aonaware.services;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class DictService {

	static final String DICT_DIR = "/usr/share/dictd/";

	// dictd writes offsets and lengths as base 64 numbers in these digits
	static final String DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	/**
	 * Serves DefineInDict on 127.0.0.1:port (0 picks a free port); DictionaryLookup's base URL is then
	 * http://127.0.0.1:port/DictService/DictService.asmx/ (System property wordwar.dict.url).
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/DictService/DictService.asmx/DefineInDict", exchange -> {
			Map<String, String> query = new HashMap<String, String>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : (raw == null ? "" : raw).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
				}
			}
			String dictId = query.get("dictId");
			String word = query.get("word");
			byte[] body = new byte[0];
			if (("wn".equals(dictId) || "gcide".equals(dictId)) && word != null
					&& new File(DICT_DIR + dictId + ".index").exists()) {
				body = definitionsXml(dictId, word).getBytes(UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	/** The WordDefinition document: one Definition per entry of the word; none for an unknown word. */
	static String definitionsXml(String dictId, String word) throws IOException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
		xml.append("<WordDefinition xmlns=\"http://services.aonaware.com/webservices/\">\n");
		xml.append("<Word>").append(escape(word)).append("</Word>\n<Definitions>\n");
		for (String text : lookUp(dictId, word)) {
			xml.append("<Definition>\n<Word>").append(escape(word)).append("</Word>\n");
			xml.append("<Dictionary><Id>").append(dictId).append("</Id><Name>").append(dictId)
					.append("</Name></Dictionary>\n");
			xml.append("<WordDefinition>").append(escape(text)).append("</WordDefinition>\n</Definition>\n");
		}
		xml.append("</Definitions>\n</WordDefinition>\n");
		return xml.toString();
	}

	/** The entries of the word in the dictionary's index (tab-separated word, offset, length). */
	static List<String> lookUp(String dictId, String word) throws IOException {
		List<String> entries = new ArrayList<String>();
		try (BufferedReader index = new BufferedReader(new InputStreamReader(
				new FileInputStream(DICT_DIR + dictId + ".index"), UTF_8))) {
			String line;
			while ((line = index.readLine()) != null) {
				String[] fields = line.split("\t");
				if (fields.length == 3 && fields[0].equalsIgnoreCase(word)) {
					entries.add(read(dictId, number(fields[1]), number(fields[2])));
				}
			}
		}
		return entries;
	}

	/** An entry of the .dict.dz, which reads as plain gzip. */
	static String read(String dictId, long offset, long length) throws IOException {
		try (InputStream in = new GZIPInputStream(new FileInputStream(DICT_DIR + dictId + ".dict.dz"))) {
			in.skipNBytes(offset);
			return new String(in.readNBytes((int) length), UTF_8);
		}
	}

	static long number(String digits) {
		long n = 0;
		for (char c : digits.toCharArray()) {
			n = n * 64 + DIGITS.indexOf(c);
		}
		return n;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
