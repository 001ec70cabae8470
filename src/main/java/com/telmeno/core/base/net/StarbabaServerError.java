package com.telmeno.core.base.net;

import com.android.volley.VolleyError;

/**
 * A call the platform answered with an error: the code and message of its answer.
 */
public class StarbabaServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
