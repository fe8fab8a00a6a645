package com.alsavia.narutoorigin.ranks;

/**
 * One player's entry in playerRanks.json: the rank ids held as prefix and as suffix, null when
 * unset.
 */
public class PlayerRankData {
    private String prefix;
    private String suffix;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
