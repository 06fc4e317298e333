// Stand-in for the game operator's SDK server: says whether a paid order is to be reported (once
// per order number) and takes the ad reports, printing each request.
package com.game.sdk.server;

import com.game.sdk.net.service.SystemService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkServer {
    private static final Pattern ORDER_NO = Pattern.compile("(?:^|&)orderNo=([^&]+)");
    private final HttpServer server;
    private final Set<String> reportedOrders = ConcurrentHashMap.newKeySet();

    /** Listens on the loopback address; port 0 takes a free one. */
    public SdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/paycenter/pay/v2/report", exchange -> answer(exchange, true));
        server.createContext(SystemService.AD_REPORT, exchange -> answer(exchange, false));
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean payReport) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String form = URLDecoder.decode(body, StandardCharsets.UTF_8);
        Matcher orderNo = ORDER_NO.matcher(body);
        String json = !payReport ? "{\"code\":200}" : "{\"code\":200,\"data\":{\"needreport\":" + (orderNo.find()
                && reportedOrders.add(URLDecoder.decode(orderNo.group(1), StandardCharsets.UTF_8))) + "}}";
        System.out.println("[SdkServer] " + exchange.getRequestURI() + " " + form + " -> " + json);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
