/*
 * Pairs an operator code with a circle code and defines the key names used to move them around.
 * PlanActivity reads the circle code intent extra under KEY_OPERATOR_CIRCLE.
 */
package com.pridarix.home.recharge.paybills.mobile;

public class FindOperator {

    /**
     * These keys are plain names only; this class never reads them itself, and its fields are
     * filled through the constructor or the setters.
     */
    public static final String KEY_OPERATOR_RESPONSE = "responseCode";
    public static final String KEY_OPERATOR_CODE = "operator_code";
    public static final String KEY_OPERATOR_CIRCLE = "circle_code";
    private String OPERATOR_CODE = "";
    private String OPERATOR_CIRCLE = "";

    public FindOperator(String OPERATOR_CODE, String OPERATOR_CIRCLE) {
        this.OPERATOR_CODE = OPERATOR_CODE;
        this.OPERATOR_CIRCLE = OPERATOR_CIRCLE;
    }

    public String getOPERATOR_CODE() {
        return OPERATOR_CODE;
    }

    public void setOPERATOR_CODE(String OPERATOR_CODE) {
        this.OPERATOR_CODE = OPERATOR_CODE;
    }

    public String getOPERATOR_CIRCLE() {
        return OPERATOR_CIRCLE;
    }

    public void setOPERATOR_CIRCLE(String OPERATOR_CIRCLE) {
        this.OPERATOR_CIRCLE = OPERATOR_CIRCLE;
    }
}
