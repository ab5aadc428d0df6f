/*
 * Brings up a sign-in server with two accounts and a page server for the site folder, then runs
 * only the launch test of LaunchScenario through JUnitCore and prints each failure's trace.
 * Afterwards it stops both servers and exits with 0 on success or 1 otherwise.
 */
package com.cynebex.crm.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import backend.SignInServer;

/**
 * A plain main: starts the sign-in service's stand-in on this machine, then runs LaunchScenario
 * under Robolectric without surefire; the app's API host (ApiConfig.baseUrl) points at the
 * stand-in.
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        long t0 = System.nanoTime();
        SignInServer server = new SignInServer();
        server.addAccount("13800001234", 2, "Lin");
        server.addAccount("13800005678", 999, "Wu");
        // This must be set before the test starts, since StartApplication reads start.baseUrl in
        // onCreate and keeps ApiConfig.baseUrl when the property is absent.
        System.setProperty("start.baseUrl", server.url());
        PageServer pages = new PageServer(java.nio.file.Paths.get("src/test/resources/start/site").toAbsolutePath());
        System.out.println("page server " + pages.url() + " (src/test/resources/start/site: " + pages.url() + "/page.html)");
        System.out.println("sign-in server " + server.url() + "; accounts 13800001234 (role 2), 13800005678 (role 999, not allowed)");
        Result result = new JUnitCore().run(Request.method(LaunchScenario.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        pages.stop();
        System.out.printf("StartApp finished in %d ms%n", (System.nanoTime() - t0) / 1_000_000);
        // The exit code carries the test result to whatever ran main.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
