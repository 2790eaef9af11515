/*
 * Holds a water bill payment response as plain fields with getters and setters, for filling by a
 * JSON mapper such as Gson. It has an integer success value and a list of entries. Each entry
 * carries a message, recharge status, transaction id and operator transaction id, with field names
 * matching snake_case keys.
 */
package com.pridarix.home.recharge.paybills.water;

import java.util.List;

public class WaterBillPaymentDetails {

    private int success;
    /**
     * Stays null if it is never set, for example when Gson finds no matching key.
     */
    private List<WaterBillPaymentDetailsBean> waterBillPaymentDetails;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<WaterBillPaymentDetailsBean> getWaterBillPaymentDetails() {
        return waterBillPaymentDetails;
    }

    public void setWaterBillPaymentDetails(List<WaterBillPaymentDetailsBean> waterBillPaymentDetails) {
        this.waterBillPaymentDetails = waterBillPaymentDetails;
    }

    /**
     * Declared static, so each entry can be created without an enclosing WaterBillPaymentDetails
     * instance.
     */
    public static class WaterBillPaymentDetailsBean {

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
