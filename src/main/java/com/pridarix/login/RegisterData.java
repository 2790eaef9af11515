package com.pridarix.login;

/**
 * Gson model of the registration reply. Field names are the JSON keys.
 */
public class RegisterData {

    private String message;

    public RegisterData() {
    }

    public String getMessage() {
        return message;
    }
}
