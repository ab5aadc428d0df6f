/*
 * Carries a server response's code, message and data in public fields, filled either directly or
 * through a fluent Builder whose setters write into one model.
 */
package com.zenvotia.module.common.model;

/**
 * The server's answer: result_code "0" on success, a message, and the data.
 */
public class BaseModel<T> {
    public String result_code;
    public String message;
    public T data;

    public static <T> Builder<T> newBaseModel() {
        return new Builder<>();
    }

    public static class Builder<T> {
        /**
         * Each builder fills a single model, so build returns the same object every time, and
         * setter calls after build still change it.
         */
        private final BaseModel<T> model = new BaseModel<>();

        public Builder<T> data(T data) {
            model.data = data;
            return this;
        }

        public Builder<T> result_code(String resultCode) {
            model.result_code = resultCode;
            return this;
        }

        public Builder<T> message(String message) {
            model.message = message;
            return this;
        }

        public BaseModel<T> build() {
            return model;
        }
    }
}
