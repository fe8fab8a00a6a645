/*
 * Holds one player's origin for one world as plain strings plus a claimed flag. CommandClaimOrigin
 * fills every field from a roll, sets the flag and saves through PlayerDataManager. Once the flag
 * is set, CommandSimulate refuses further rolls. CommandMakeMeAShinobi reads the fields back in
 * ChatOrigin's order to set the player up. Changes reach the file only through
 * PlayerDataManager.savePlayerData.
 */
package com.alsavia.narutoorigin.coremod;

/**
 * One player's origin in one world, stored by PlayerDataManager under "name:worldName". Gson
 * writes the plain fields as they are. A new one holds empty strings and no claimed origin.
 */
public class PlayerData {
    /**
     * Name and world have no setters; savePlayerData joins them into the "name:worldName" key.
     */
    private String playerName;
    private String worldName;
    private String clan = "";
    private String dojutsu = "";
    private String element = "";
    private String kkg = "";
    /**
     * An empty string means no Eight Gates, unlike medic, senjutsu or contract, which store "no
     * Medic" and the like.
     */
    private String taijutsu = "";
    private String medic = "";
    /**
     * Left empty when no beast was rolled, or when the rolled one was claimed by someone else
     * first.
     */
    private String tailedBeast = "";
    private String senjutsu = "";
    private String contract = "";
    /**
     * While true, /simulate refuses to roll for this player.
     */
    private boolean claimedOrigin = false;

    public PlayerData(String playerName, String worldName) {
        this.playerName = playerName;
        this.worldName = worldName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getWorldName() {
        return worldName;
    }

    public String getClan() {
        return clan;
    }

    public void setClan(String clan) {
        this.clan = clan;
    }

    public String getDojutsu() {
        return dojutsu;
    }

    public void setDojutsu(String dojutsu) {
        this.dojutsu = dojutsu;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    /**
     * Holds "KKG, Bonus KKG" when the origin has a bonus KKG.
     */
    public String getKkg() {
        return kkg;
    }

    public void setKkg(String kkg) {
        this.kkg = kkg;
    }

    public String getTaijutsu() {
        return taijutsu;
    }

    public void setTaijutsu(String taijutsu) {
        this.taijutsu = taijutsu;
    }

    public String getMedic() {
        return medic;
    }

    public void setMedic(String medic) {
        this.medic = medic;
    }

    public String getTailedBeast() {
        return tailedBeast;
    }

    public void setTailedBeast(String tailedBeast) {
        this.tailedBeast = tailedBeast;
    }

    public String getSenjutsu() {
        return senjutsu;
    }

    public void setSenjutsu(String senjutsu) {
        this.senjutsu = senjutsu;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public boolean hasClaimedOrigin() {
        return claimedOrigin;
    }

    public void setClaimedOrigin(boolean claimedOrigin) {
        this.claimedOrigin = claimedOrigin;
    }
}
