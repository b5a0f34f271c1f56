package com.prinenix;

/**
 * Carries one batter's line as plain display strings; the getters return exactly what the
 * constructor received, with nothing computed.
 */
public class BattingModel {

    String batsmanName, runs, dismiss, strikeRate, fours, sixes, balls;

    /**
     * Parameter order is name, dismissal, runs, balls, fours, sixes, strike rate, unlike the field
     * order; all are strings, so a misordered call compiles and shows values under the wrong
     * labels.
     */
    public BattingModel(String batsmanName, String dismissalInfo, String runs, String balls, String fours, String sixes, String strikeRate) {
        this.batsmanName = batsmanName;
        this.runs = runs;
        this.dismiss = dismissalInfo;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
        this.balls = balls;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    public String getDismissalInfo() {
        return dismiss;
    }


    public String getRuns() {
        return runs;
    }


    public String getFours() {
        return fours;
    }


    public String getSixes() {
        return sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getBalls() {
        return balls;
    }


}
