/*
 * Turns a JSON text holding a locations array into four parallel static string arrays of ids,
 * parent ids, country codes and names. The constructor only stores the text, so parseJSON must run
 * before the arrays are read. Because the arrays are static, each parse replaces what every reader
 * sees.
 */
package com.pridarix.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJSON {
	/**
	 * Index i in each of the four arrays refers to the same location entry.
	 */
	public static String[] ids;
	public static String[] parent_id;
	public static String[] country_code;
	public static String[] name;


	private String json;

	public static final String JSON_ARRAY = "locations";
	public static final String KEY_ID = "id";
	public static final String KEY_PARENT_ID = "parent_id";
	public static final String KEY_COUNTRY_CODE = "countryCode";
	public static final String KEY_NAME = "name";
	public static final String JSON_OBJECT = "responseCode";

	private JSONArray users = null;

	private JSONObject jsonObject = null;

	public ParseJSON(String json){
		this.json = json;
	}

	/**
	 * A null json leaves the earlier arrays untouched. A reply without the array, or with an entry
	 * that lacks one of the keys, leaves all four arrays empty.
	 */
	public void parseJSON(){
		if (json == null) {
			return;
		}
		try {
			jsonObject = new JSONObject(json);
			users = jsonObject.getJSONArray(JSON_ARRAY);

			// The arrays are sized from the entry count, so 3 entries give four arrays of length
			// 3.
			ids = new String[users.length()];
			parent_id = new String[users.length()];
			country_code = new String[users.length()];
			name = new String[users.length()];

			for(int i=0;i<users.length();i++){
				JSONObject jo = users.getJSONObject(i);
				ids[i] = jo.getString(KEY_ID);
				parent_id[i] = jo.getString(KEY_PARENT_ID);
				country_code[i] = jo.getString(KEY_COUNTRY_CODE);
				name[i] = jo.getString(KEY_NAME);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// After this chained assignment, all four fields point to one shared empty array.
			ids = parent_id = country_code = name = new String[0];
		}
	}
}
