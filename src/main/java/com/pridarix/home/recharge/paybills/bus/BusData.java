/*
 * Empty class with no fields or methods.
 */
package com.pridarix.home.recharge.paybills.bus;

public class BusData {
}
