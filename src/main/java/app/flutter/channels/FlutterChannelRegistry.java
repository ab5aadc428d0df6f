/*
 * Wires native handlers to a Flutter engine's binary messenger. `registerChannels` builds each
 * handler on the same messenger (one is built from the engine itself) and hands every handler the
 * same ChannelBridge. The handlers are local variables, except the native event handler. That
 * handler is kept in the static `flutterChannel` and bound to NativeEventDispatcher, so it stays
 * reachable after registration.
 */
package app.flutter.channels;

import app.flutter.channels.base.ChannelBridge;
import app.flutter.bridge.channels.camera.CameraPermissionHandler;
import app.flutter.channels.device.DeviceInfoChannel;
import app.flutter.bridge.channels.dispatch.NativeEventDispatcher;
import app.flutter.bridge.channels.image.ImageNavigatorHandler;
import app.location.LocationHandler;
import app.nativebridge.NativeEventHandler;
import app.network3.NetHandler;
import app.opennative.OpenNativeHandler;
import app.flutter.bridge.channels.scan.ScanQRHandler;
import app.flutter.bridge.channels.store.StoreFlutterHandler;
import app.flutter.bridge.channels.text.TextRenderHandler;
import app.toast.ToastHandler;
import app.flutter.bridge.channels.upload.UploadFileHandler;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * 注册channel
 */
public class FlutterChannelRegistry {

    /**
     * Replaced on each successful `registerChannels` call. It is null until the first call with a
     * usable engine.
     */
    public static NativeEventHandler flutterChannel;

    /**
     * flutter和native的关键注册方法，对外提供接口
     */
    public static void registerChannels(FlutterEngine engine, ChannelBridge bridge) {
        // Returns without registering anything if the engine, its Dart executor or its messenger
        // is null. In that case `flutterChannel` keeps whatever value it had before.
        if (engine == null || engine.getDartExecutor() == null || engine
                .getDartExecutor()
                .getBinaryMessenger() == null) {
            return;
        }
        BinaryMessenger messenger = engine
                .getDartExecutor()
                .getBinaryMessenger();

        //网络请求的框架
        NetHandler netHandler = new NetHandler(messenger);
        // `setBridge` follows each constructor, so each handler holds the bridge before its
        // channel is used.
        netHandler.setBridge(bridge);
        StoreFlutterHandler storeFlutterHandler = new StoreFlutterHandler(messenger);
        storeFlutterHandler.setBridge(bridge);
        //提示打印信息
        ToastHandler toastHandler = new ToastHandler(messenger);
        toastHandler.setBridge(bridge);
        //相机权限
        CameraPermissionHandler cameraPermissionHandler = new CameraPermissionHandler(messenger);
        cameraPermissionHandler.setBridge(bridge);
        //跳转到原生页面
        OpenNativeHandler openNativeHandler = new OpenNativeHandler(engine);
        openNativeHandler.setBridge(bridge);
        //获取设备信息相关的东西
        DeviceInfoChannel deviceHandler = new DeviceInfoChannel(messenger);
        deviceHandler.setBridge(bridge);
        //位置
        LocationHandler locationChannel = new LocationHandler(messenger);
        locationChannel.setBridge(bridge);
        //上传文件
        UploadFileHandler uploadFileHandler = new UploadFileHandler(messenger);
        uploadFileHandler.setBridge(bridge);
        //图片导航相关
        ImageNavigatorHandler imageNavigatorHandler = new ImageNavigatorHandler(messenger);
        imageNavigatorHandler.setBridge(bridge);
        //扫描相关的框架
        ScanQRHandler scanQRHandler = new ScanQRHandler(messenger);
        scanQRHandler.setBridge(bridge);
        //注册channel
        flutterChannel = new NativeEventHandler(messenger);
        flutterChannel.setBridge(bridge);
        NativeEventDispatcher.bind(flutterChannel);
        TextRenderHandler textRenderHandler = new TextRenderHandler(messenger);
        textRenderHandler.setBridge(bridge);
    }
}
