package com.telmeno.core.base.common;

/**
 * A result with its code and message.
 *
 * @param <T> the kind of result
 */
public class ResultBase<T> {

    protected int resultCode;
    protected String message;

    public ResultBase() {
    }

    public ResultBase(int resultCode) {
        this.resultCode = resultCode;
    }

    public ResultBase(int resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }
}
