/*
 * Defensive readers for JSON text, org.json objects and Android Bundles. Each method parses or
 * looks up one value, swallows every exception and returns a fallback instead. The fallbacks
 * differ from method to method: null, an empty object or array, "", 0, false, or the original
 * input string itself. Callers must know which one they get.
 */
package com.pelvaren.mayihuafenqijieqiannew.image;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonResult {

    /**
     * Parses the argument's string form. A null argument becomes the text "null", which does not
     * parse, so the result is null, the same as for any non-JSON input.
     */
    public static JSONObject resultJSON(Object jsonObject){
        JSONObject jsonObject0 = null ;
        try {
            jsonObject0= new JSONObject(jsonObject + "");
        }catch (Exception ignored){
        }
        return jsonObject0;
    }

    /**
     * If anything fails, such as malformed JSON or a missing "code" key, the raw input comes back
     * unchanged. A caller therefore cannot tell a failure apart from a code equal to the whole
     * text.
     */
    public static String resultCode(String jsonObject){
        String status = jsonObject ;
        try {
            JSONObject jsonObject0 = new JSONObject(jsonObject);
             status= jsonObject0.getString("code");
        }catch (Exception ignored){
        }
        return status;
    }

    /**
     * Works like resultCode but reads "msg". The message is handed to ErrorUtils.To only after it
     * was read successfully; any failure returns the raw input instead.
     */
    public static String resultMsg(String jsonObject){
        String status = jsonObject ;
        try {
            JSONObject jsonObject0 = new JSONObject(jsonObject);
            status= jsonObject0.getString("msg");
            ErrorUtils.To(status);
        }catch (Exception ignored){
        }
        return status;
    }

    /**
     * Starts from an empty object, so a missing or non-object "data" yields {} rather than null.
     */
    public static JSONObject resultDataJ(String jsonObject){
        JSONObject jsonObject0 = new JSONObject() ;
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            jsonObject0= jsonObject1.getJSONObject("data");
        }catch (Exception ignored){
        }
        return jsonObject0 ;
    }

    /**
     * Reads data.key from the parsed text. If the parse, the "data" lookup or the key lookup
     * fails, it returns the raw input string.
     */
    public static String resultDataS(String jsonObject, String key){
        String status = jsonObject ;
        try {
            JSONObject jsonObject0 = new JSONObject(jsonObject);
            JSONObject jsonObject1 = jsonObject0.getJSONObject("data");
            status = jsonObject1.getString(key);
        }catch (Exception ignored){
        }
        return status;
    }

    /**
     * This String overload falls back to the input text. The JSONObject overload below falls back
     * to "" instead, including when the object is null.
     */
    public static String resultObject(String jsonObject, String string) {
        String status = jsonObject ;
        try {
            JSONObject jsonObject0 = new JSONObject(jsonObject);
            status = jsonObject0.getString(string);
        }catch (Exception ignored){
        }
        return status;
    }

    public static String resultObject(JSONObject jsonObject, String string) {
        String status = "" ;
        try {
                status = jsonObject.getString(string);
        }catch (Exception ignored){
        }
        return status;
    }

    /**
     * Returns null when the key is missing or not an object, unlike resultDataJ, which returns an
     * empty object.
     */
    public static JSONObject getObject(String jsonObject, String string) {
        JSONObject status = null ;
        try {
            JSONObject jsonObject0 = new JSONObject(jsonObject);
            status = jsonObject0.getJSONObject(string);
        }catch (Exception ignored){
        }
        return status ;
    }

    public static String getString(JSONObject jsonObject, String string) {
        String status = "";
        try {
            status = jsonObject.getString(string);
        }catch (Exception ignored){
        }
        return status;
    }
    public static String getString(String jsonObject, String string) {
        String status ="";
        try {
            JSONObject jsonObject0 = new JSONObject(jsonObject);
            status = jsonObject0.getString(string);
        }catch (Exception ignored){
        }
        return status;
    }

    /**
     * Returns 0 on failure, so a stored 0 and a missing key look the same to the caller.
     */
    public static int getInt(String jsonObject, String string) {
        int status = 0;
        try {
            JSONObject jsonObject0 = new JSONObject(jsonObject);
            status = jsonObject0.getInt(string);
        }catch (Exception ignored){
        }
        return status;
    }

    /**
     * The empty-array fallback lets callers loop over the result without a null check.
     */
    public static JSONArray getArray(JSONObject jsonObject, String string) {
        JSONArray array = new JSONArray();
        try {
            array = jsonObject.getJSONArray(string);
        }catch (Exception ignored){
        }
        return array;
    }

    /**
     * In these three Bundle helpers, the try turns a null bundle into false, "" or 0.
     * Bundle.getString returns null for a missing key without throwing, so getString(Bundle, key)
     * can still return null.
     */
    public static boolean containsKey(Bundle bundle,String key){
        try {
            return bundle.containsKey(key) ;
        }catch (Exception e){
            return false ;
        }
    }

    public static String getString(Bundle bundle,String key){
        try {
            return bundle.getString(key) ;
        }catch (Exception e){
            return "" ;
        }
    }

    public static int getInt(Bundle bundle,String key){
        try {
            return bundle.getInt(key) ;
        }catch (Exception e){
            return 0 ;
        }
    }
}
