package com.pridarix.model;

/**
 * Gson model of one recharge plan. The capitalised field names match the JSON keys.
 */
public class Test {

    private String Detail;
    private String Amount;
    private String Validity;

    public String getDetail() {
        return Detail;
    }

    public String getAmount() {
        return Amount;
    }

    public String getValidity() {
        return Validity;
    }
}
