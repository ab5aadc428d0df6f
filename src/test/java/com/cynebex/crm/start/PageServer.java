/*
 * Serves the files under one folder over HTTP on the loopback address until stop() is called. The
 * constructor starts the server, and url() gives the base that request paths join, so /page.html
 * maps to root/page.html.
 */
package com.cynebex.crm.start;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Serves the files of a folder on 127.0.0.1, the web pages the start opens, and prints every
 * request it answers.
 */
final class PageServer {
    private final HttpServer server;

    PageServer(Path root) throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            System.out.println("[page server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // A 404 with no body goes to a path that normalizes outside root, such as /../x, and
            // to one that names a folder or nothing.
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }
}
