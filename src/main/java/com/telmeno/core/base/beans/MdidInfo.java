package com.telmeno.core.base.beans;

/**
 * The device's advertising ids as its advertising-id service (MSA) gives them.
 */
public class MdidInfo {

    private String oaid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
