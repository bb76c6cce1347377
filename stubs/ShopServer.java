// 商店服务器 http://api.cakeshop.example/ 的替身（stand-in）：只回答应用发出的 POST index.php/Other/getJrInfo。
// 用法：java stubs/ShopServer.java 端口 节日文件（每行“yyyy-MM-dd 节日名”），应用经代理设置 http.proxyHost/http.proxyPort 访问它。
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

public class ShopServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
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
		server.start();
	}
}
