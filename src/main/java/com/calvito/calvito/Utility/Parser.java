/*
 * Turns an OkHttp error body into a string for display. The first two methods parse the body as
 * JSON and return one field's value, either status_detail or a caller-given key; the third returns
 * the raw text. On a read or JSON failure, each returns the exception's message instead of
 * throwing.
 */
package com.calvito.calvito.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Parser {

    /**
     * Reads the whole body line by line, re-adding the newline that readLine strips, then parses
     * it. A missing status_detail key makes get throw JSONException, so that message is returned.
     * Non-string values come back through toString, so 404 becomes "404". The body stream can be
     * consumed only once, so use one of these methods per body.
     */
    public static String apiErrorParser(ResponseBody errorResponBody){

        InputStream response = errorResponBody.byteStream();
        StringBuilder sb = new StringBuilder();
        String statusDetail;

        BufferedReader reader = new BufferedReader(new InputStreamReader(response));
        try {

            String line;

            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');

            }

            JSONObject jObjError = new JSONObject(sb.toString());

            statusDetail = jObjError.get("status_detail").toString();
        } catch (IOException e) {
            e.printStackTrace();
            statusDetail = e.getLocalizedMessage();
        } catch (JSONException e) {
            e.printStackTrace();
            statusDetail = e.getLocalizedMessage();
        }

        return statusDetail;
    }

    /**
     * Same steps as the single-argument form, but returns the value stored under key.
     */
    public static String apiErrorParser(String key,ResponseBody errorResponBody){

        InputStream response = errorResponBody.byteStream();
        StringBuilder sb = new StringBuilder();
        String statusDetail;

        BufferedReader reader = new BufferedReader(new InputStreamReader(response));
        try {

            String line;

            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');

            }

            JSONObject jObjError = new JSONObject(sb.toString());

            statusDetail = jObjError.get(key).toString();
        } catch (IOException e) {
            e.printStackTrace();
            statusDetail = e.getLocalizedMessage();
        } catch (JSONException e) {
            e.printStackTrace();
            statusDetail = e.getLocalizedMessage();
        }

        return statusDetail;
    }

    /**
     * Returns the body text unparsed, with a newline after each line, the last one included.
     */
    public static String apiErrorParserToString(ResponseBody errorResponBody){

        InputStream response = errorResponBody.byteStream();
        StringBuilder sb = new StringBuilder();
        String statusDetail;

        BufferedReader reader = new BufferedReader(new InputStreamReader(response));
        try {
            String line;

            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }

            statusDetail = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            statusDetail = e.getLocalizedMessage();
        }

        return statusDetail;
    }
}
