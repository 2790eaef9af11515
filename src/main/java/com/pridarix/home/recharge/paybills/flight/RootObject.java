/*
 * Wraps a single AvailabilityInput under that same property name, matching the outer
 * "AvailabilityInput" key that Flight's requests use.
 */
package com.pridarix.home.recharge.paybills.flight;

class RootObject {
    private AvailabilityInput AvailabilityInput;

    public AvailabilityInput getAvailabilityInput ()
    {
        return AvailabilityInput;
    }

    public void setAvailabilityInput (AvailabilityInput AvailabilityInput)
    {
        this.AvailabilityInput = AvailabilityInput;
    }
}
