/*
 * Carries one scheduled match as seven strings, including a status and a time-left text, stored as
 * given and read back through getters.
 */
package com.prinenix;

/**
 * Holds one upcoming match card. All values stay as text, exactly as supplied.
 */
public class UpcomingModel {

    String id, team1, team2, matchStatus, matchType, date, timeLeft;

    /**
     * The status argument comes fourth, where the live card takes matchStarted; no value is
     * checked.
     */
    public UpcomingModel(String id, String team1, String team2, String matchStatus, String matchType, String date, String timeLeft) {
        this.id = id;
        this.team1 = team1;
        this.team2 = team2;
        this.matchStatus = matchStatus;
        this.matchType = matchType;
        this.date = date;
        this.timeLeft = timeLeft;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getDate() {
        return date;
    }

    public String getTimeLeft() {
        return timeLeft;
    }


}
