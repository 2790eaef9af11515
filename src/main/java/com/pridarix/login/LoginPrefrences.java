/*
 * Keeps the signed-in user's details, the security pin, the last known location and some app
 * details in four private SharedPreferences files, one per group of keys. The writers
 * (addLoginData, addData, addLocation, addAppDetails) open their file, put every value into one
 * editor and commit it synchronously; addLoginData stores a salted hash in place of the password.
 * The get...Preferences methods open a file and also cache it in an instance field. Several
 * getters read that cached field rather than their argument, so a caller must open the right file
 * on the same instance first. The remove methods clear a whole file with apply, which writes in
 * the background.
 */
package com.pridarix.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LoginPrefrences {

    /**
     * Each ..._PRE_NAME or ..._PRE constant names a preferences file, and the other constants are
     * keys inside it. Changing any of these strings leaves values already saved under the old name
     * unreachable.
     */
    public static final String LOGIN_PRE_NAME = "loginPre";

    public static final String PRE_USER_ID = "userId";
    public static final String PRE_USER_EMAIL = "uEmail";
    public static final String PRE_USER_PASS = "uPass";
    public static final String PRE_USER_NAME = "uName";
    public static final String PRE_USER_MOBILE = "mobile";
    public static final String PRE_USER_WALLET = "wallet";

    public static final String PIN_PRE_NAME = "mobileOtpPre";
    public static final String PRE_PIN = "mobileOtp";

    public static final String PRE_LOCATION_PRE = "locationPre";
    public static final String PRE_LOCATION_COUNTRY = "country";
    public static final String PRE_LOCATION_CITY = "city";
    public static final String PRE_LOCATION_REGION = "region";
    public static final String PRE_LOCATION_PINCODE = "pincode";
    public static final String PRE_LOCATION_LATITUDE = "lalitude";
    public static final String PRE_LOCATION_LONGITUDE = "longitude";

    /**
     * Cached pin file, set by addData and getOtpPreferences. removePinData clears whatever file
     * this field holds.
     */
    SharedPreferences preferences;
    /**
     * Cached location file, set by addLocation and getLocationPreferences. The city, region,
     * country, latitude, longitude and pincode getters read it.
     */
    SharedPreferences locationPreferences;
    /**
     * Cached login file, set by addLoginData and getLoginPreferences. Of the login getters, only
     * getUserName reads it; the others use their argument.
     */
    SharedPreferences loginPreferences;
    public static final String PRE_APP_DETAILS_PRE = "appPre";

    /**
     * Cached appPre file, set by addAppDetails and getAppDetailsPreferences. The timezone,
     * version, platform and IP getters read it whatever argument they are given.
     */
    SharedPreferences appDetailsPreferences;

    /**
     * Despite the PRE_LOCATION_ prefix, these four keys are written to the appPre file by
     * addAppDetails, not to the location file.
     */
    public static final String PRE_LOCATION_TIMEZONE = "timezone";
    public static final String PRE_LOCATION_VERSION = "version";
    public static final String PRE_LOCATION_PLATFORM = "platform";
    public static final String PRE_LOCATION_IPADDRESS = "ip";


    /**
     * All four values go into one editor and one synchronous commit, so they land together and can
     * be read as soon as this returns. Passing null to putString removes that key.
     */
    public void addAppDetails(Context mContext, String locationVersion, String locationPlatform, String locationTimeZone, String locationIP) {
        appDetailsPreferences = mContext.getSharedPreferences(PRE_APP_DETAILS_PRE, mContext.MODE_PRIVATE);
        SharedPreferences.Editor edit = appDetailsPreferences.edit();
        edit.putString(PRE_LOCATION_VERSION, locationVersion);
        edit.putString(PRE_LOCATION_PLATFORM, locationPlatform);
        edit.putString(PRE_LOCATION_TIMEZONE, locationTimeZone);
        edit.putString(PRE_LOCATION_IPADDRESS, locationIP);
        edit.commit();

    }

    /**
     * The loginPrefrences argument is not read. The method opens appPre and caches it so the app
     * detail getters can use it.
     */
    public SharedPreferences getAppDetailsPreferences(LoginPrefrences loginPrefrences, Context mContext) {
        appDetailsPreferences = mContext.getSharedPreferences(PRE_APP_DETAILS_PRE, mContext.MODE_PRIVATE);
        return appDetailsPreferences;
    }


    /**
     * Writes all six location values in one commit and caches the file, which meets the
     * precondition of the location getters on this instance.
     */
    public void addLocation(Context mContext, String locationCountry, String locationCity, String locationRegion, String locationPincode, String locationLalitude, String locationLongitude) {
        locationPreferences = mContext.getSharedPreferences(PRE_LOCATION_PRE, mContext.MODE_PRIVATE);
        SharedPreferences.Editor edit = locationPreferences.edit();
        edit.putString(PRE_LOCATION_COUNTRY, locationCountry);
        edit.putString(PRE_LOCATION_CITY, locationCity);
        edit.putString(PRE_LOCATION_REGION, locationRegion);
        edit.putString(PRE_LOCATION_PINCODE, locationPincode);
        edit.putString(PRE_LOCATION_LATITUDE, locationLalitude);
        edit.putString(PRE_LOCATION_LONGITUDE, locationLongitude);
        edit.commit();

    }

    /**
     * The argument is not read. Opening the file here also sets the cached field that the location
     * getters depend on.
     */
    public SharedPreferences getLocationPreferences(LoginPrefrences loginPrefrences, Context mContext) {
        locationPreferences = mContext.getSharedPreferences(PRE_LOCATION_PRE, mContext.MODE_PRIVATE);
        return locationPreferences;
    }

    /**
     * Returns null only when the city key was never written; otherwise it returns the stored text,
     * which may be empty. It reads the cached location file, not its argument.
     */
    public String getPreLocationCity(SharedPreferences preferences) {
        if (locationPreferences.contains(PRE_LOCATION_CITY)) {
            String preCity = locationPreferences.getString(PRE_LOCATION_CITY, "");
            return preCity;
        } else {
            return null;
        }


    }
    public String getPreLocationRegion(SharedPreferences preferences) {
        if (locationPreferences.contains(PRE_LOCATION_REGION)) {
            String preRegion = locationPreferences.getString(PRE_LOCATION_REGION, "");
            return preRegion;
        } else {
            return null;
        }


    }

    public String getPreLocationCountry(SharedPreferences preferences) {
        if (locationPreferences.contains(PRE_LOCATION_COUNTRY)) {
            String preCountry = locationPreferences.getString(PRE_LOCATION_COUNTRY, "");
            return preCountry;
        } else {
            return null;
        }


    }
    /**
     * Same null-versus-stored rule as the location getters, but it reads the cached appPre file,
     * so getAppDetailsPreferences or addAppDetails must have run on this instance.
     */
    public String getPreLocationTimezone(SharedPreferences locationPreferences) {
        if (appDetailsPreferences.contains(PRE_LOCATION_TIMEZONE)) {
            String preTimezone = appDetailsPreferences.getString(PRE_LOCATION_TIMEZONE, "");
            return preTimezone;
        } else {
            return null;
        }


    }
    public String getPreLocationVersion(SharedPreferences locationPreferences) {
        if (appDetailsPreferences.contains(PRE_LOCATION_VERSION)) {
            String preVersion = appDetailsPreferences.getString(PRE_LOCATION_VERSION, "");
            return preVersion;
        } else {
            return null;
        }


    }
    public String getPreLocationPlatform(SharedPreferences locationPreferences) {
        if (appDetailsPreferences.contains(PRE_LOCATION_PLATFORM)) {
            String prePlatform = appDetailsPreferences.getString(PRE_LOCATION_PLATFORM, "");
            return prePlatform;
        } else {
            return null;
        }


    }
    public String getPreLocationLatitude(SharedPreferences preferences) {
        if (locationPreferences.contains(PRE_LOCATION_LATITUDE)) {
            String preLatitude = locationPreferences.getString(PRE_LOCATION_LATITUDE, "");
            return preLatitude;
        } else {
            return null;
        }


    }
    public String getPreLocationLongitude(SharedPreferences preferences) {
        if (locationPreferences.contains(PRE_LOCATION_LONGITUDE)) {
            String preLongitude = locationPreferences.getString(PRE_LOCATION_LONGITUDE, "");
            return preLongitude;
        } else {
            return null;
        }


    }
    public String getPreLocationIpaddress(SharedPreferences locationPreferences) {
        if (appDetailsPreferences.contains(PRE_LOCATION_IPADDRESS)) {
            String preIp = appDetailsPreferences.getString(PRE_LOCATION_IPADDRESS, "");
            return preIp;
        } else {
            return null;
        }


    }


    /**
     * Reads its argument directly. A missing key counts as empty through the empty default, and
     * one non-empty value is enough: an empty city with pincode 560001 gives true, while both
     * missing gives false.
     */
    public boolean hasLocationValue(SharedPreferences locationPreferences) {
        boolean hasValue = false;
        String city = locationPreferences.getString(PRE_LOCATION_CITY, "");
        String pincode = locationPreferences.getString(PRE_LOCATION_PINCODE, "");
        if (city.equalsIgnoreCase("") && pincode.equalsIgnoreCase("")) {
            hasValue = false;
        } else {
            Log.d("TAG", "hasValue: " + locationPreferences);
            hasValue = true;
        }
        return hasValue;
    }

    /**
     * Returns null only when the pincode key is absent, and reads the cached location field.
     */
    public String getPreLocationPincode(SharedPreferences preferences) {
        if (locationPreferences.contains(PRE_LOCATION_PINCODE)) {
            String prePincode = locationPreferences.getString(PRE_LOCATION_PINCODE, "");
            return prePincode;
        } else {
            return null;
        }


    }



    /**
     * Empties every key in the file it is given, not just the location keys. apply updates memory
     * at once and writes to disk in the background.
     */
    public void removeLocationData(SharedPreferences locationPreferences) {
        SharedPreferences.Editor edit = locationPreferences.edit().clear();
        edit.apply();
    }


    /**
     * Overwrites the single pin key and commits at once, so EnterPinActivity, started right after
     * by SetPinActivity, reads the new pin.
     */
    public void addData(Context mContext, String mobileOtp) {
        preferences = mContext.getSharedPreferences(PIN_PRE_NAME, mContext.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(PRE_PIN, mobileOtp);
        edit.commit();

    }

    /**
     * Clears the cached pin field rather than its argument, so getOtpPreferences or addData must
     * have run on this instance first.
     */
    public void removePinData(SharedPreferences pinPreferences) {
        SharedPreferences.Editor edit = preferences.edit().clear();
        edit.apply();
    }

    /**
     * Writes the six user values in one commit. The password passes through hashPassword first, so
     * getPreUserPass later returns salt:hash text and never the entered password.
     */
    public void addLoginData(Context mContext, String isUserId, String loginEmail, String loginPass, String name, String mobile, String wallet) {
        loginPreferences = mContext.getSharedPreferences(LOGIN_PRE_NAME, mContext.MODE_PRIVATE);
        SharedPreferences.Editor edit = loginPreferences.edit();
        edit.putString(PRE_USER_ID, isUserId);
        edit.putString(PRE_USER_EMAIL, loginEmail);
        edit.putString(PRE_USER_PASS, hashPassword(loginPass));
        edit.putString(PRE_USER_NAME, name);
        edit.putString(PRE_USER_MOBILE, mobile);
        edit.putString(PRE_USER_WALLET, wallet);
        edit.commit();

    }

    /** A salted PBKDF2 hash of the password, as "salt:hash" in Base64, so the password itself is not stored. */
    static String hashPassword(String password) {
        // A fresh 16-byte random salt is made on each call, so the same password yields a
        // different stored string every time. Two stored values therefore cannot be compared to
        // check a password.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit (32-byte) output. NO_WRAP
            // keeps each Base64 part on one line, and a colon never occurs in Base64, so splitting
            // on the colon is unambiguous.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm becomes an unchecked exception. It is thrown while addLoginData
            // is still filling the editor, before anything is committed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clears every key in the file passed in, with a background apply.
     */
    public void removeData(SharedPreferences loginPreferences) {
        SharedPreferences.Editor edit = loginPreferences.edit().clear();
        edit.apply();
    }

    public SharedPreferences getLoginPreferences(LoginPrefrences LoginPrefrences, Context mContext) {
        loginPreferences = mContext.getSharedPreferences(LOGIN_PRE_NAME, mContext.MODE_PRIVATE);
        return loginPreferences;
    }

    public SharedPreferences getOtpPreferences(LoginPrefrences pinPreferences, Context mContext) {
        preferences = mContext.getSharedPreferences(PIN_PRE_NAME, mContext.MODE_PRIVATE);
        return preferences;
    }

    /**
     * Reads the cached login field, not the argument, so getLoginPreferences must run first on
     * this instance. EnterPinActivity does this inside the same call expression.
     */
    public String getUserName(SharedPreferences preferences) {
        if (loginPreferences.contains(PRE_USER_NAME)) {
            String uName = loginPreferences.getString(PRE_USER_NAME, "");
            return uName;
        } else {
            return null;
        }


    }

    public String getEmail(SharedPreferences loginPreferences) {
        if (loginPreferences.contains(PRE_USER_EMAIL)) {
            String email = loginPreferences.getString(PRE_USER_EMAIL, "");
            return email;
        } else {
            return null;
        }


    }

    /**
     * The wallet is stored as the text form of an integer, as LoginScreenActivity writes it with
     * String.valueOf.
     */
    public String getPreUserWallet(SharedPreferences loginPreferences) {
        if (loginPreferences.contains(PRE_USER_WALLET)) {
            String userWallet = loginPreferences.getString(PRE_USER_WALLET, "");
            return userWallet;
        } else {
            return null;
        }


    }

    /**
     * Returns the stored salt:hash string produced by hashPassword, not the password the user
     * typed.
     */
    public String getPreUserPass(SharedPreferences loginPreferences) {
        if (loginPreferences.contains(PRE_USER_PASS)) {
            String uPass = loginPreferences.getString(PRE_USER_PASS, "");
            return uPass;
        } else {
            return null;
        }


    }

    /**
     * The user id is stored as text, and LoginScreenActivity only saves ids other than 0.
     */
    public String getUserId(SharedPreferences loginPreferences) {
        if (loginPreferences.contains(PRE_USER_ID)) {
            String uId = loginPreferences.getString(PRE_USER_ID, "");
            return uId;
        } else {
            return null;
        }


    }

    /**
     * Null means no pin was ever saved. EnterPinActivity treats null and empty the same way and
     * ignores submits in both cases.
     */
    public String getPreOtp(SharedPreferences pinPreferences) {
        if (pinPreferences.contains(PRE_PIN)) {
            String preOtp = pinPreferences.getString(PRE_PIN, "");
            return preOtp;
        } else {
            return null;
        }


    }
    /**
     * addLoginData writes the mobile key into the login file, so that file must be passed here for
     * a value to be found.
     */
    public String getMobile(SharedPreferences pinPreferences) {
        if (pinPreferences.contains(PRE_USER_MOBILE)) {
            String preMobile = pinPreferences.getString(PRE_USER_MOBILE, "");
            return preMobile;
        } else {
            return null;
        }


    }

    /**
     * A missing or empty pin gives false. SetPinActivity uses a true result to skip straight to
     * pin entry.
     */
    public boolean hasPinValue(SharedPreferences preferences) {
        boolean hasValue = false;
        String otp = preferences.getString(PRE_PIN, "");
        if (otp.equalsIgnoreCase("")) {
            hasValue = false;
        } else {
            Log.d("TAG", "hasValue: " + preferences);
            hasValue = true;
        }
        return hasValue;
    }

    /**
     * True when either the hashed password or the email is non-empty. LoginScreenActivity takes
     * that as an existing session and goes to HomeActivity.
     */
    public boolean hasValue(SharedPreferences loginPreferences) {
        boolean hasValue = false;
        String pass = loginPreferences.getString(PRE_USER_PASS, "");
        String email = loginPreferences.getString(PRE_USER_EMAIL, "");
        if (pass.equalsIgnoreCase("") && email.equalsIgnoreCase("")) {
            hasValue = false;
        } else {
            Log.d("TAG", "hasValue: " + loginPreferences);
            hasValue = true;
        }
        return hasValue;
    }


}
