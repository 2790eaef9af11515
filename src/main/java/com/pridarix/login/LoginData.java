package com.pridarix.login;

/**
 * Gson model of the login reply. Field names are the JSON keys.
 */
public class LoginData {

    private int userid;
    private String emailid;
    private String mobileno;
    private int walletamount;
    private String username;

    public LoginData() {
    }

    public int getUserid() {
        return userid;
    }

    public String getEmailid() {
        return emailid;
    }

    public String getMobileno() {
        return mobileno;
    }

    public int getWalletamount() {
        return walletamount;
    }

    public String getUsername() {
        return username;
    }
}
