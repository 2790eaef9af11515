/*
 * Holds one transaction as Gson fills it from the reply JSON. With no setters, the values come
 * only from deserialisation, and a key missing from the JSON leaves its field null, or 0 for
 * amount.
 */
package com.pridarix.home.userwallet;

/**
 * Gson model of one recharge transaction. Field names are the JSON keys.
 */
public class MyTransactionData {

    private double amount;
    private String opertorname;
    private String servicenumber;
    private String ordercode;
    private String modifieddate;
    private String status;

    public double getAmount() {
        return amount;
    }

    public String getOpertorname() {
        return opertorname;
    }

    public String getServicenumber() {
        return servicenumber;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public String getStatus() {
        return status;
    }
}
