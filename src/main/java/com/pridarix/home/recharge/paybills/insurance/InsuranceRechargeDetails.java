/*
 * Holds a result made of an integer success value and a list of detail entries, each with a
 * message, a recharge status and two transaction ids as strings; the accessors only store and
 * return values, without checks.
 */
package com.pridarix.home.recharge.paybills.insurance;

import java.util.List;

public class InsuranceRechargeDetails {

    private int success;
    /**
     * Stays null until set, and the setter keeps the given list itself, so changes made through
     * either reference show in both.
     */
    private List<InsuranceDetailsBean> InsuranceDetails;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<InsuranceDetailsBean> getInsuranceDetails() {
        return InsuranceDetails;
    }

    public void setInsuranceDetails(List<InsuranceDetailsBean> InsuranceDetails) {
        this.InsuranceDetails = InsuranceDetails;
    }

    /**
     * Static, so entries can be created without an outer instance.
     */
    public static class InsuranceDetailsBean {

        /**
         * Nothing here links or checks the two ids against each other.
         */
        private String opr_trans_id;
        private String trans_id;
        private String message;
        private String recharge_status;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getRecharge_status() {
            return recharge_status;
        }

        public void setRecharge_status(String recharge_status) {
            this.recharge_status = recharge_status;
        }

        public String getTrans_id() {
            return trans_id;
        }

        public void setTrans_id(String trans_id) {
            this.trans_id = trans_id;
        }

        public String getOpr_trans_id() {
            return opr_trans_id;
        }

        public void setOpr_trans_id(String opr_trans_id) {
            this.opr_trans_id = opr_trans_id;
        }
    }
}
