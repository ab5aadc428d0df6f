/*
 * Describes a network request for a channel: url, string parameters, method, headers and body
 * format, each exposed through a getter. Static mock helpers build a sample POST, wrap it in a
 * ChannelModel, and log both as JSON through Gson.
 */
package com.fendetor.flutterbase.flutter.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NetParams {

    /**
     * The method field holds one of these two constants; mockPost sets NET_POST.
     */
    public static final String NET_POST = "POST";
    public static final String NET_GET = "GET";
    public String url;
    public Map<String, String> params;

    public String method;

    public Map<String, String> header;
    public String bodyFormat;

    public String getBodyFormat() {
        return bodyFormat;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public static void mock(){
        NetParams netParams =  NetParams.mockPost();
        Gson gson = new Gson();
        // Both samples are logged under the tag "zl".
        Log.i("zl","===netParams=="+gson.toJson(netParams));

        ChannelModel channelModel = NetParams.mockChannelMode() ;
        Log.i("zl","===modelJson=="+gson.toJson(channelModel));

    }

    public static ChannelModel mockChannelMode(){
        // Gets a random UUID id, fixed module and method strings, and a fresh mockPost as params;
        // result stays null.
        ChannelModel channelModel = new ChannelModel();
        channelModel.id = UUID.randomUUID().toString();
        channelModel.method = "request";
        channelModel.module = "sd-net";
        channelModel.params =mockPost();
        return channelModel;
    }

    /**
     *  测试Post请求
     */
    public static NetParams mockPost(){
        // The sample has two paging parameters (page 1, 10 per page) and three fixed headers.
        // bodyFormat stays null, so Gson leaves it out of the logged JSON.
        NetParams netParams = new NetParams();
        netParams.url = "https://api.fundraise.example/api/cf/growthtool/bdcrm-msg/get-msg-list";
        netParams.params =  new HashMap<>();
        netParams.params.put("pageNo","1");
        netParams.params.put("pageSize","10");
        netParams.method = NetParams.NET_POST;
        netParams.header = new HashMap<>();
        netParams.header.put("test1","test1");
        netParams.header.put("test2","test2");
        netParams.header.put("test3","test2");


        return netParams;
    }



}
