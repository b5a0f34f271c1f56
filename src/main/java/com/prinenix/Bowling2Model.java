package com.prinenix;

/**
 * Holds one bowler's figures as display strings, stored and returned unchanged, with no numeric
 * checks.
 */
public class Bowling2Model {

    String bowlerName, overs, runs, wickets, economy, maidenOvers, noBalls;

    /**
     * Parameter order matches the field order: name, overs, runs, wickets, economy, maidens,
     * no-balls. The adapter prints noBalls under an Extras label.
     */
    public Bowling2Model(String bowlerName, String overs, String runs, String wickets, String economy, String maidenOvers, String noBalls) {
        this.bowlerName = bowlerName;
        this.overs = overs;
        this.runs = runs;
        this.wickets = wickets;
        this.economy = economy;
        this.maidenOvers = maidenOvers;
        this.noBalls = noBalls;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public String getOvers() {
        return overs;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getEconomy() {
        return economy;
    }

    public String getMaidenOvers() {
        return maidenOvers;
    }

    public String getNoBalls() {
        return noBalls;
    }

}
