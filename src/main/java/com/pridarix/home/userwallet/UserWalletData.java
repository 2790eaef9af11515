package com.pridarix.home.userwallet;

/**
 * Gson model of the wallet balance reply. Field names are the JSON keys.
 */
public class UserWalletData {

    private double walletamount;

    public UserWalletData() {
    }

    public double getWalletamount() {
        return walletamount;
    }
}
