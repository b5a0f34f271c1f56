/*
 * Holds three process-wide string settings in static fields, each with a setter and getter, so any
 * class can read or change them without an instance; the auto-refresh flag is kept as text rather
 * than a boolean.
 */
package com.prinenix;

public class ApiKey {

private static String apiKey="YOUR_API_KEY";
  private static String mApiKey="YOUR_API_KEY";
    private static String AutoRefreshForLiveMatches="true";


    public static void setAutoRefreshForLiveMatches(String value){
        AutoRefreshForLiveMatches=value;
    }

    public static void setApiKey(String value){
        apiKey=value;
    }

    public static void setmApiKey(String value){
        mApiKey=value;
    }


    public static String getmApiKey(){
        return  mApiKey;
    }

    public static String getAutoRefreshForLiveMatches(){
        return  AutoRefreshForLiveMatches;
    }

    public static String getApiKey(){
        return  apiKey;
    }

}
