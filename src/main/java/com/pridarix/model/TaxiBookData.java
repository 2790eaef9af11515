package com.pridarix.model;

import com.pridarix.home.recharge.paybills.taxi.UpdateCustomerREview;

/**
 * Gson model of the taxi API's booking reply, which has the same shape as UpdateCustomerREview.
 */
public class TaxiBookData extends UpdateCustomerREview {
}
