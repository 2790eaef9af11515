/*
 * Holds one recharge plan, with its details, amount and validity all kept as strings. The plan
 * fragments build one per JSON object, reading each field by its KEY_ name, and hand the list to
 * RechargePlanAdapter.
 */
package com.pridarix.home.recharge.paybills.mobile;

public class FindPlan {

    public static final String KEY_PLAN_DETAILS = "Detail";
    public static final String KEY_PLAN_AMOUNT = "Amount";
    public static final String KEY_PLAN_VALIDITY = "Validity";
    private String PLAN_DETAILS = "";
    private String PLAN_AMOUNT = "";
    private String PLAN_VALIDITY = "";

    /**
     * Arguments go in the order details, amount, validity, matching how the fragments pass the
     * JSON values; the order of the assignments inside does not matter.
     */
    public FindPlan(String PLAN_DETAILS, String PLAN_AMOUNT, String PLAN_VALIDITY) {
        this.PLAN_VALIDITY = PLAN_VALIDITY;
        this.PLAN_AMOUNT = PLAN_AMOUNT;
        this.PLAN_DETAILS = PLAN_DETAILS;
    }

    public String getPLAN_DETAILS() {
        return PLAN_DETAILS;
    }

    public void setPLAN_DETAILS(String PLAN_DETAILS) {
        this.PLAN_DETAILS = PLAN_DETAILS;
    }

    public String getPLAN_AMOUNT() {
        return PLAN_AMOUNT;
    }

    public void setPLAN_AMOUNT(String PLAN_AMOUNT) {
        this.PLAN_AMOUNT = PLAN_AMOUNT;
    }

    public String getPLAN_VALIDITY() {
        return PLAN_VALIDITY;
    }

    public void setPLAN_VALIDITY(String PLAN_VALIDITY) {
        this.PLAN_VALIDITY = PLAN_VALIDITY;
    }
}
