/*
 * Data holder that SearchSubDivision fills with Gson from the subdivision reply: a success code
 * and a list of entries, each holding one Division name.
 */
package com.pridarix.home.recharge.paybills.electricity;

import java.util.List;

public class ElectricitySubDivision {

    private int success;
    /**
     * Read from the "Sub_Divisions" key; null when the reply lacks it.
     */
    private List<SubDivisionsBean> Sub_Divisions;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<SubDivisionsBean> getSub_Divisions() {
        return Sub_Divisions;
    }

    public void setSub_Divisions(List<SubDivisionsBean> Sub_Divisions) {
        this.Sub_Divisions = Sub_Divisions;
    }

    public static class SubDivisionsBean {

        /**
         * Read from the "Division" key and may be null.
         */
        private String Division;

        public String getDivision() {
            return Division;
        }

        public void setDivision(String Division) {
            this.Division = Division;
        }
    }
}
