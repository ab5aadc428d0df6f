/*
 * Holds the entry hook for web-to-native setup; `initBridge` does nothing with the host it is
 * given.
 */
package app.bridge;

import h.j.a.lifecycle.ActivityHost;

/**
 * H5=>Native交互的初始化入口，目前不做任何处理
 */
public class NativeBridgeInit {

    public static void initBridge(ActivityHost host) {
    }

}
