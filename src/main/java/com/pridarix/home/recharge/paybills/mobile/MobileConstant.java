/*
 * Base addresses and a token shared by the service calls; the plan fragments append the MobilePlan
 * path and query to Mobile_BASE_URL.
 */
package com.pridarix.home.recharge.paybills.mobile;

public class MobileConstant {
    public static final String HOTEL_TOKEN = "YOUR_HOTEL_TOKEN";
    public static final String HOTEL_BASE_URL = "http://www.agentapi.onstaging.co/v1/json/";
    public static final String ELE_BASE_URL = "http://appone.exioms.com/api/v4/rechargeV3.php/";
    public static final String TAXI_BASE_URL = "http://api.mytaxiindia.com/v1/";
    public static final String INSURANCE_BASE_URL = "http://appone.exioms.com/api/v3_1/rechargeV3.php/";
    public static final String JUSPAY_URL = "https://sandbox.juspay.in/";
    /**
     * It ends in a slash, so callers append a path directly with no separator, as the plan
     * fragments do.
     */
    public static final String Mobile_BASE_URL = "http://recharge.example/api/";

}
