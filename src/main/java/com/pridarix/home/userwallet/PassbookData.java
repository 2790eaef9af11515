package com.pridarix.home.userwallet;

/**
 * Gson model of one passbook entry. Field names are the JSON keys.
 */
public class PassbookData {

    private double amount;
    private String note;
    private String providertranid;
    private String createddate;
    private String flag;

    public double getAmount() {
        return amount;
    }

    public String getNote() {
        return note;
    }

    public String getProvidertranid() {
        return providertranid;
    }

    public String getCreateddate() {
        return createddate;
    }

    public String getFlag() {
        return flag;
    }
}
