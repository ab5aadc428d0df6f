package com.fendetor.flutterbase.flutter.model;

/**
 * Message envelope. P and R depend on module and method, as NetParams does for "sd-net" and
 * "request".
 */
public class ChannelModel< P, R> {
    //消息的id，responds根据id回传给channel，保证两者一致
    public String id;
//    模块名：net
    public String module;
//    动作：request
    public String method;

    //  请求参数  实体类， 根据不同的module 和 method 进行解析
    public P params;
    //响应数据 实体类
    public R result;
}
