/*
 * Acts as a process-wide store through which screens hand selections and objects to each other:
 * operator and service names, numeric codes, amounts, booking data, wallet data, and app and
 * device versions. All 22 fields are public static, and each has a static getter and setter that
 * read or write it with no checks. A value written by one screen is therefore seen by every later
 * reader until it is overwritten. Fields can also be assigned directly, bypassing the setters, and
 * nothing is cleared automatically.
 */
package com.pridarix.model;

import android.widget.TextView;

import com.pridarix.home.recharge.paybills.taxi.UpdateCustomerREview;
import com.pridarix.home.recharge.paybills.water.WaterBillPaymentDetails;
import com.pridarix.home.userwallet.UserWalletData;

public class PassDthValue {
    /**
     * Keeps a reference to the TextView itself, not its text, so callers get back the same view
     * object that was set.
     */
    public static TextView planSelected;
    /**
     * Numeric fields start at 0 (totalAmount at 0.0) until set, so a read before any write cannot
     * tell an unset value from a real zero.
     */
    public static int dthNo;
    public static String operatorName;
    public static String broadBandName;
    public static String circleName;
    public static String landLineName;
    /**
     * electricName and electricityName are separate fields, and setting one leaves the other
     * unchanged.
     */
    public static String electricName;
    public static String waterName;
    public static String gasName;
    public static String metroName;
    public static String electricityName;
    public static int waterCode;
    public static WaterBillPaymentDetails waterBillPaymentDetails;
    public static UserWalletData userWalletData;
    public static TaxiBookData taxiBookData;
    /**
     * Holds a single taxi entry from a search result, not the whole result.
     */
    public static SearchTaxiData.ResultBean.ResultsBean.TaxisBean searchTaxiData;
    /**
     * A float keeps about seven significant digits, so a value such as 12345.67 is held as the
     * nearest float.
     */
    public static float totalAmount;
    public static int bookingId;
    public static UpdateCustomerREview updateCustomerREview;
    public static String appVersion;
    public static String deviceVersion;
    public static String dthName;

    public static String getAppVersion() {
        return appVersion;
    }

    /**
     * Version strings are stored as given; no format is parsed or checked.
     */
    public static void setAppVersion(String appVersion) {
        PassDthValue.appVersion = appVersion;
    }

    public static String getDeviceVersion() {
        return deviceVersion;
    }

    public static void setDeviceVersion(String deviceVersion) {
        PassDthValue.deviceVersion = deviceVersion;
    }

    public static float getTotalAmount() {
        return totalAmount;
    }

    /**
     * Overwrites the shared amount for every reader, and the last call wins.
     */
    public static void setTotalAmount(float totalAmount) {
        PassDthValue.totalAmount = totalAmount;
    }

    public static int getBookingId() {
        return bookingId;
    }

    /**
     * Like every setter here, this stores the value as given with no range check, so a negative id
     * is kept.
     */
    public static void setBookingId(int bookingId) {
        PassDthValue.bookingId = bookingId;
    }

    public static int getWaterCode() {
        return waterCode;
    }

    public static void setWaterCode(int waterCode) {
        PassDthValue.waterCode = waterCode;
    }

    public static UpdateCustomerREview getUpdateCustomerREview() {
        return updateCustomerREview;
    }

    public static void setUpdateCustomerREview(UpdateCustomerREview updateCustomerREview) {
        PassDthValue.updateCustomerREview = updateCustomerREview;
    }

    public static WaterBillPaymentDetails getWaterBillPaymentDetails() {
        return waterBillPaymentDetails;
    }

    /**
     * Stores the object reference, not a copy, so later changes to that object show through the
     * getter.
     */
    public static void setWaterBillPaymentDetails(WaterBillPaymentDetails waterBillPaymentDetails) {
        PassDthValue.waterBillPaymentDetails = waterBillPaymentDetails;
    }

    public static UserWalletData getUserWalletData() {
        return userWalletData;
    }

    public static void setUserWalletData(UserWalletData userWalletData) {
        PassDthValue.userWalletData = userWalletData;
    }

    public static TaxiBookData getTaxiBookData() {
        return taxiBookData;
    }

    public static void setTaxiBookData(TaxiBookData taxiBookData) {
        PassDthValue.taxiBookData = taxiBookData;
    }

    public static SearchTaxiData.ResultBean.ResultsBean.TaxisBean getSearchTaxiData() {
        return searchTaxiData;
    }

    public static void setSearchTaxiData(SearchTaxiData.ResultBean.ResultsBean.TaxisBean searchTaxiData) {
        PassDthValue.searchTaxiData = searchTaxiData;
    }

    public static TextView getPlanSelected() {
        return planSelected;
    }

    /**
     * Passing null clears the stored view reference.
     */
    public static void setPlanSelected(TextView planSelected) {
        PassDthValue.planSelected = planSelected;
    }

    public static int getDthNo() {
        return dthNo;
    }

    public static void setDthNo(int dthNo) {
        PassDthValue.dthNo = dthNo;
    }

    public static String getOperatorName() {
        return operatorName;
    }

    public static void setOperatorName(String operatorName) {
        PassDthValue.operatorName = operatorName;
    }

    public static String getCircleName() {
        return circleName;
    }

    public static void setCircleName(String circleName) {
        PassDthValue.circleName = circleName;
    }

    public static String getBroadBandName() {
        return broadBandName;
    }

    public static void setBroadBandName(String broadBandName) {
        PassDthValue.broadBandName = broadBandName;
    }

    public static String getWaterName() {
        return waterName;
    }

    public static void setWaterName(String waterName) {
        PassDthValue.waterName = waterName;
    }

    public static String getElectricName() {
        return electricName;
    }

    public static void setElectricName(String electricName) {
        PassDthValue.electricName = electricName;
    }

    public static String getLandLineName() {
        return landLineName;
    }

    public static void setLandLineName(String landLineName) {
        PassDthValue.landLineName = landLineName;
    }

    public static String getElectricityName() {
        return electricityName;
    }

    public static void setElectricityName(String electricityName) {
        PassDthValue.electricityName = electricityName;
    }

    public static String getMetroName() {
        return metroName;
    }

    public static void setMetroName(String metroName) {
        PassDthValue.metroName = metroName;
    }

    public static String getGasName() {
        return gasName;
    }

    public static void setGasName(String gasName) {
        PassDthValue.gasName = gasName;
    }

    public static String getDthName() {
        return dthName;
    }

    /**
     * dthName is a String kept apart from the int dthNo, and each has its own accessor pair.
     */
    public static void setDthName(String dthName) {
        PassDthValue.dthName = dthName;
    }
}
