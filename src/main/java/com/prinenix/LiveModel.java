/*
 * Carries one in-progress match as seven strings, set once by the constructor and read back
 * through getters; nothing is parsed, checked or changed on the way.
 */
package com.prinenix;

/**
 * Holds one live match card. All values stay as text, exactly as supplied.
 */
public class LiveModel {

    String id, team1, team2, matchStarted, matchType, date, matchToss;

    /**
     * Arguments are positional strings in field order, so swapping two still compiles; each is
     * stored as passed, null or empty included.
     */
    public LiveModel(String id, String team1, String team2, String matchStarted, String matchType, String date, String matchToss) {
        this.id = id;
        this.team1 = team1;
        this.team2 = team2;
        this.matchStarted = matchStarted;
        this.matchType = matchType;
        this.date = date;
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

    public String getMatchToss() {
        return matchToss;
    }


}
