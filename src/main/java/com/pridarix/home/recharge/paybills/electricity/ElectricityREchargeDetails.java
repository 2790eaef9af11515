/*
 * Data holder for a recharge reply: a success code and a list of detail entries. Each entry
 * carries a message, a recharge status, a transaction id and an operator transaction id. With
 * Gson's default mapping, each field name is the JSON key it is read from.
 */
package com.pridarix.home.recharge.paybills.electricity;

import java.util.List;

public class ElectricityREchargeDetails {

    /**
     * Stays 0 when the key is absent, because Gson leaves unmatched fields at their defaults.
     */
    private int success;
    /**
     * The capitalised name matters: by default Gson reads this list from the
     * "ElectricityRechargeDetails" key, and leaves it null when that key is missing.
     */
    private List<ElectricityRechargeDetailsBean> ElectricityRechargeDetails;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<ElectricityRechargeDetailsBean> getElectricityRechargeDetails() {
        return ElectricityRechargeDetails;
    }

    public void setElectricityRechargeDetails(List<ElectricityRechargeDetailsBean> ElectricityRechargeDetails) {
        this.ElectricityRechargeDetails = ElectricityRechargeDetails;
    }

    /**
     * It is static so Gson can build entries without an instance of the outer class.
     */
    public static class ElectricityRechargeDetailsBean {

        private String message;
        private String recharge_status;
        private String trans_id;
        private String opr_trans_id;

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
