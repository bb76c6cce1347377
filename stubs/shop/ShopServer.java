// 商店服务器 https://api.cakeshop.example/ 的替身（stand-in）：只回答应用发出的 POST index.php/Other/getJrInfo。
// 用法：java stubs/shop/ShopServer.java 端口 节日文件（每行“yyyy-MM-dd 节日名”） 证书库（构建生成的target/shop.p12）。
// 应用经代理设置 https.proxyHost/https.proxyPort 发来CONNECT，隧道接到它自己的HTTPS服务器；测试也用start。
package shop;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[2], exchange -> {
			String answer = "{\"isjr\":0}";
			LocalDate today = LocalDate.now();
			// 今天或之后7天内的节日
			for (String line : Files.readAllLines(Paths.get(args[1]))) {
				String[] parts = line.trim().split("\\s+", 2);
				if (parts.length == 2) {
					LocalDate date = LocalDate.parse(parts[0]);
					if (!date.isBefore(today) && !date.isAfter(today.plusDays(7))) {
						answer = "{\"isjr\":1,\"jrname\":\"" + parts[1].replace("\\", "\\\\").replace("\"", "\\\"")
								+ "\",\"jrdate\":\"" + parts[0] + "\"}";
						break;
					}
				}
			}
			boolean known = exchange.getRequestURI().getPath().equals("/index.php/Other/getJrInfo");
			byte[] body = (known ? answer : "{}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(known ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	/**
	 * 在本机端口port（0为任选）上做代理：读完CONNECT请求头，回答200，再把隧道接到用证书库keystore、由handler回答的HTTPS服务器；返回代理的端口
	 */
	public static int start(int port, String keystore, HttpHandler handler) throws Exception {
		char[] password = "changeit".toCharArray();
		KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
		keys.init(KeyStore.getInstance(new File(keystore), password), password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", handler);
		server.start();
		ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			while (true) {
				try {
					Socket client = proxy.accept();
					InputStream in = client.getInputStream();
					// Reads the request head up to its blank line, skipping carriage returns. The
					// CONNECT target named there is never checked, so unlike a real proxy, every
					// tunnel goes to the local HTTPS server whatever host was asked for.
					for (int c, last = 0; (c = in.read()) >= 0 && !(c == '\n' && last == '\n');) {
						last = c == '\r' ? last : c;
					}
					client.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes(StandardCharsets.UTF_8));
					Socket shop = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
					pipe(in, shop.getOutputStream());
					pipe(shop.getInputStream(), client.getOutputStream());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		return proxy.getLocalPort();
	}

	private static void pipe(InputStream in, OutputStream out) {
		new Thread(() -> {
			try {
				in.transferTo(out);
				out.close();
			} catch (Exception e) {
			}
		}).start();
	}
}
