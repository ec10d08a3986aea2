// Stand-in for the online strategy server: a small HTTP server on this machine that answers
// GET /strategy?pkg=..&channel=.. from a data file (stubs/strategy/strategy.txt) with
// "key=value" lines: num (the strategy number, or "error" when the file has nothing for that
// package and channel), province, ipControl, closeOnceCity and defenceCity.
package strategyserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyServer {

	public static HttpServer start(int port, Path data) throws IOException {
		final List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/strategy", exchange -> {
			Map<String, String> query = new HashMap<>();
			String q = exchange.getRequestURI().getRawQuery();
			for (String kv : q == null ? new String[0] : q.split("&")) {
				String[] p = kv.split("=", 2);
				query.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
			}
			byte[] body = answer(lines, query.get("pkg"), query.get("channel")).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		System.out.println("strategy server on 127.0.0.1:" + port);
		return server;
	}

	static String answer(List<String> lines, String pkg, String channel) {
		String strategy = "num=error\n";
		StringBuilder cities = new StringBuilder();
		for (String line : lines) {
			String[] f = line.trim().split("\\s+");
			if (line.startsWith("#")) {
				continue;
			}
			if (f.length == 5 && f[0].equals(pkg) && f[1].equals(channel)) {
				strategy = "num=" + f[2] + "\nprovince=" + f[3] + "\nipControl=" + f[4] + "\n";
			} else if (f.length == 2) {
				cities.append(f[0]).append('=').append(f[1]).append('\n');
			}
		}
		return strategy + cities;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Path.of(args[1]));
	}
}
