/*
 * Carries one completed match as eight strings, stored unparsed by the constructor and read back
 * through getters, with a winning side on top of the live card's values.
 */
package com.prinenix;

/**
 * Holds one finished match card. All values stay as text, exactly as supplied.
 */
public class RecentModel {

    String id, team1, team2, matchStarted, matchType, date, winnerTeam, matchToss;

    /**
     * The winner argument sits between the date and the toss, so a call written for the live
     * card's order needs one more value in that slot; no value is checked, so null or empty passes
     * through.
     */
    public RecentModel(String id, String team1, String team2, String matchStarted, String matchType, String date, String winnerTeam, String matchToss) {
        this.id = id;
        this.team1 = team1;
        this.team2 = team2;
        this.matchStarted = matchStarted;
        this.matchType = matchType;
        this.date = date;
        this.winnerTeam = winnerTeam;
        this.matchToss = matchToss;
    }

    public String getId() {
        return id;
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

    public String getWinnerTeam() {
        return winnerTeam;
    }

    public String getMatchToss() {
        return matchToss;
    }


}
