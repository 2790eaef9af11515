/*
 * Plain data holder for a flight availability search: the booking type, a list of journey legs,
 * the travel class, an airline code, passenger counts, a residency flag and three optional values,
 * each reached through a getter and setter pair. Its property names match the keys that Flight
 * puts into its request maps, and RootObject holds one instance under the same outer name. Nothing
 * is checked or converted on the way in or out, so every field keeps whatever the last setter
 * stored, and object fields stay null until set.
 */
package com.pridarix.home.recharge.paybills.flight;

import java.util.ArrayList;

class AvailabilityInput {
    private String BookingType;

    /**
     * The setter stores the caller's list and the getter hands back that same list, so changes
     * made through either reference are seen by both.
     */
    private ArrayList<JourneyDetail> JourneyDetails;

    private String ClassType;

    private String AirlineCode;

    /**
     * Passenger counts are kept as text, in the same form as the "1" and "0" strings that Flight
     * sends for AdultCount, ChildCount and InfantCount.
     */
    private String AdultCount;

    private String ChildCount;

    private String InfantCount;

    private String ResidentofIndia;

    private String Optional1;

    private String Optional2;

    /**
     * Unlike the two string options, this one is an int, so it reads as 0 when never set rather
     * than null.
     */
    private int Optional3;

    public String getBookingType ()
    {
        return BookingType;
    }

    public void setBookingType (String BookingType)
    {
        this.BookingType = BookingType;
    }

    public ArrayList<JourneyDetail> getJourneyDetails ()
    {
        return JourneyDetails;
    }

    public void setJourneyDetails (ArrayList<JourneyDetail> JourneyDetails)
    {
        this.JourneyDetails = JourneyDetails;
    }

    public String getClassType ()
    {
        return ClassType;
    }

    public void setClassType (String ClassType)
    {
        this.ClassType = ClassType;
    }

    public String getAirlineCode ()
    {
        return AirlineCode;
    }

    public void setAirlineCode (String AirlineCode)
    {
        this.AirlineCode = AirlineCode;
    }

    public String getAdultCount ()
    {
        return AdultCount;
    }

    public void setAdultCount (String AdultCount)
    {
        this.AdultCount = AdultCount;
    }

    public String getChildCount ()
    {
        return ChildCount;
    }

    public void setChildCount (String ChildCount)
    {
        this.ChildCount = ChildCount;
    }

    public String getInfantCount ()
    {
        return InfantCount;
    }

    public void setInfantCount (String InfantCount)
    {
        this.InfantCount = InfantCount;
    }

    public String getResidentofIndia ()
    {
        return ResidentofIndia;
    }

    public void setResidentofIndia (String ResidentofIndia)
    {
        this.ResidentofIndia = ResidentofIndia;
    }

    public String getOptional1 ()
    {
        return Optional1;
    }

    public void setOptional1 (String Optional1)
    {
        this.Optional1 = Optional1;
    }

    public String getOptional2 ()
    {
        return Optional2;
    }

    public void setOptional2 (String Optional2)
    {
        this.Optional2 = Optional2;
    }

    public int getOptional3 ()
    {
        return Optional3;
    }

    public void setOptional3 (int Optional3)
    {
        this.Optional3 = Optional3;
    }
}
