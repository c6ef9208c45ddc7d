// Stand-in for the vendor's web site, which can't be had here: serves the pages under stubs/www
// on a loopback port, once per JVM, and points the app's zvse.site setting at them.
package site;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StandInSite {

	/** Returns the site's base address; a path ending in / gives its index.html. */
	public static String start() throws IOException {
		if (System.getProperty("zvse.site") == null) {
			Path root = Paths.get("stubs/www");
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", exchange -> {
				String path = exchange.getRequestURI().getPath();
				Path file = root.resolve(path.substring(1) + (path.endsWith("/") ? "index.html" : ""));
				byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) {
					exchange.getResponseBody().write(body);
				}
				exchange.close();
			});
			server.start();
			System.setProperty("zvse.site", "http://127.0.0.1:" + server.getAddress().getPort());
		}
		return System.getProperty("zvse.site");
	}
}
