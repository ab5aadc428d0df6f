package com.cynebex.crm.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** A plain main: runs LaunchScenario under Robolectric without surefire. */
public final class StartApp {
    public static void main(String[] args) {
        long t0 = System.nanoTime();
        Result result = new JUnitCore().run(Request.method(LaunchScenario.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.printf("StartApp finished in %d ms%n", (System.nanoTime() - t0) / 1_000_000);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
