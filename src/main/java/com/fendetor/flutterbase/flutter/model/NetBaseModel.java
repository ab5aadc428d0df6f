/*
 * Generic response envelope holding an int status code, a message and a payload of type T.
 */
package com.fendetor.flutterbase.flutter.model;

public class NetBaseModel<T> {
   public int code;
    public String msg;
    public T data;


}
