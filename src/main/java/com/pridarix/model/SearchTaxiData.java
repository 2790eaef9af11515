/*
 * Maps the taxi search reply onto nested classes that copy the JSON nesting. A caller walks
 * getResult().getResults().getTaxis() and reads each taxi's getTariff(). The beans have only
 * getters, so their values come from Gson alone. Any level whose key is missing comes back null,
 * so each step of that walk can return null.
 */
package com.pridarix.model;

import java.util.List;

/**
 * Gson model of the taxi search reply: result.results.taxis lists the taxis with their tariff.
 * Field names are the JSON keys.
 */
public class SearchTaxiData {

    /**
     * Null when the reply has no result key.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The nested classes are static, so Gson can create them without an outer instance.
     */
    public static class ResultBean {

        private ResultsBean results;

        public ResultsBean getResults() {
            return results;
        }

        public static class ResultsBean {

            /**
             * Null when the key is missing, and empty when the JSON holds an empty array.
             */
            private List<TaxisBean> taxis;

            public List<TaxisBean> getTaxis() {
                return taxis;
            }

            /**
             * One taxi of the search result.
             */
            public static class TaxisBean {

                private String category;
                private String image;
                /**
                 * The counts stay 0 and airConditioner stays false when their keys are missing.
                 */
                private int luggageCapacity;
                private int seatingCapacity;
                private boolean airConditioner;
                /**
                 * Null when the key is missing, like the tariff below.
                 */
                private List<String> carNos;
                private TariffBean tariff;

                public String getCategory() {
                    return category;
                }

                public String getImage() {
                    return image;
                }

                public int getLuggageCapacity() {
                    return luggageCapacity;
                }

                public int getSeatingCapacity() {
                    return seatingCapacity;
                }

                public boolean isAirConditioner() {
                    return airConditioner;
                }

                public List<String> getCarNos() {
                    return carNos;
                }

                public TariffBean getTariff() {
                    return tariff;
                }

                /**
                 * The fare details of a taxi.
                 */
                public static class TariffBean {

                    /**
                     * Whole-number amounts are read as int, and the tax and out-station rate as
                     * double. A fractional value under an int key makes the whole parse fail.
                     */
                    private int baseFare;
                    private double totalServiceTax;
                    private int totalKmCharged;
                    private double outStationPerKmRate;
                    private int outStationDriverAllowance;
                    private int totalDaysCharged;
                    private int localExtraKmRate;
                    private int localExtraHrRate;

                    public int getBaseFare() {
                        return baseFare;
                    }

                    public double getTotalServiceTax() {
                        return totalServiceTax;
                    }

                    public int getTotalKmCharged() {
                        return totalKmCharged;
                    }

                    public double getOutStationPerKmRate() {
                        return outStationPerKmRate;
                    }

                    public int getOutStationDriverAllowance() {
                        return outStationDriverAllowance;
                    }

                    public int getTotalDaysCharged() {
                        return totalDaysCharged;
                    }

                    public int getLocalExtraKmRate() {
                        return localExtraKmRate;
                    }

                    public int getLocalExtraHrRate() {
                        return localExtraHrRate;
                    }
                }
            }
        }
    }
}
