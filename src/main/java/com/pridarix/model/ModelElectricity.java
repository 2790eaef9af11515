/*
 * Carries an electricity item's name, description and image string through plain getters and
 * setters that store and return values unchanged; each field stays null until its setter runs.
 */
package com.pridarix.model;

public class ModelElectricity {
    private String electricity_name;
    private String  electricity_desc;
    private String image;

    public String getElectricity_name() {
        return electricity_name;
    }

    public void setElectricity_name(String electricity_name) {
        this.electricity_name = electricity_name;
    }

    public String getElectricity_desc() {
        return electricity_desc;
    }

    public void setElectricity_desc(String electricity_desc) {
        this.electricity_desc = electricity_desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
