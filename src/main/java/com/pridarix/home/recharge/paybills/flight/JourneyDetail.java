package com.pridarix.home.recharge.paybills.flight;

/**
 * One leg of the journey in AvailabilityInput. Field names keep the capitalisation of the keys
 * that Flight sends.
 */
class JourneyDetail {
    private String Origin;

    private String Destination;

    private String TravelDate;

    public String getOrigin ()
    {
        return Origin;
    }

    public void setOrigin (String Origin)
    {
        this.Origin = Origin;
    }

    public String getDestination ()
    {
        return Destination;
    }

    public void setDestination (String Destination)
    {
        this.Destination = Destination;
    }

    public String getTravelDate ()
    {
        return TravelDate;
    }

    public void setTravelDate (String TravelDate)
    {
        this.TravelDate = TravelDate;
    }
}
