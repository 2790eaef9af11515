/*
 * Holds a recharge reply: an integer success flag and a list of per-recharge detail records, each
 * with a message, a status and two transaction ids. Getters and setters pass values through
 * unchanged, and the list is kept as the reference that was given.
 */
package com.pridarix.model;

import java.util.List;

public class ExiomsStatus {

    /**
     * An int, so it reads 0 until set.
     */
    private int success;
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
     * Static, so detail records can be created without an ExiomsStatus instance. All four fields
     * are strings and stay null until set.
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
