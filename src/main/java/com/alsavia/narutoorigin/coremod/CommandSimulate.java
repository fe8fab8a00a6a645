package com.alsavia.narutoorigin.coremod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Lets a player roll up to three origins and shows each as a selection card with a claim button.
 * Rolls are kept in memory per player name until resetSimulations forgets them. The shared
 * instance also remembers which players have claimed an origin whose shinobi setup is still
 * pending.
 */
public class CommandSimulate extends CommandBase {

    private static final int MAX_SIMULATIONS = 3;

    private static final String[] ELEMENTS = {"Fire", "Wind", "Lightning", "Earth", "Water"};
    private static final String[] KKGS = {"Wood", "Ice", "Lava", "Boil", "Explosion", "Magnet", "Scorch", "Storm", "Dust", "Bone"};
    private static final String[] SENJUTSUS = {"Toad", "Snake", "Slug"};
    private static final String[] CONTRACTS = {"Toad", "Snake", "Slug", "Enma"};

    private final PlayerDataManager playerDataManager;
    private final TailedBeastManager tailedBeastManager;
    private final Random random = new Random();

    /**
     * Each player's rolls in order, so roll n is at index n - 1.
     */
    private final Map<String, List<String[]>> simulations = new HashMap<>();
    /**
     * Players who claimed an origin and may run /makeMeAShinobi once.
     */
    private final Set<String> pendingShinobi = new HashSet<>();

    public CommandSimulate(PlayerDataManager playerDataManager, TailedBeastManager tailedBeastManager) {
        this.playerDataManager = playerDataManager;
        this.tailedBeastManager = tailedBeastManager;
    }

    @Override
    public String func_71517_b() { // getName()
        return "simulate";
    }

    @Override
    public String func_71518_a(ICommandSender sender) { // getUsage(ICommandSender)
        return "/simulate";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) { // execute(MinecraftServer, ICommandSender, String[])
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "This command can only be used by players."));
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;
        String playerName = player.func_70005_c_();
        String worldName = player.func_71121_q().func_72912_H().func_76065_j();

        if (playerDataManager.getPlayerData(playerName, worldName).hasClaimedOrigin()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "You have already claimed an origin."));
            return;
        }

        List<String[]> playerSimulations = simulations.computeIfAbsent(playerName, name -> new ArrayList<>());
        if (playerSimulations.size() >= MAX_SIMULATIONS) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "You have used all " + MAX_SIMULATIONS + " of your simulations."));
            return;
        }

        String[] simulationResult = rollOrigin();
        playerSimulations.add(simulationResult);

        ChatOrigin.displayOriginSelection(player, server, simulationResult, playerSimulations.size());
    }

    /**
     * Builds one roll in ChatOrigin's order: clan, dojutsu, element, KKG, taijutsu, medic, tailed
     * beast, senjutsu, bonus KKG, contract.
     */
    private String[] rollOrigin() {
        String clan = CommandRerollClan.clans[random.nextInt(CommandRerollClan.clans.length)];

        String dojutsu;
        switch (clan) {
            case "Uchiha":
                dojutsu = "Sharingan";
                break;
            case "Hyuga":
                dojutsu = "Byakugan";
                break;
            case "Otsutsuki":
                dojutsu = "Rinnegan";
                break;
            case "Chinoike":
                dojutsu = "Ketsuryugan";
                break;
            default:
                dojutsu = "no Dojutsu";
                break;
        }

        String element = ELEMENTS[random.nextInt(ELEMENTS.length)];

        String kkg = "no KKG";
        String bonusKkg = "no Bonus KKG";
        if (random.nextBoolean()) {
            kkg = KKGS[random.nextInt(KKGS.length)];
            // The bonus is drawn from the other nine, so it never repeats the first KKG.
            if (random.nextBoolean()) {
                List<String> otherKkgs = new ArrayList<>();
                for (String other : KKGS) {
                    if (!other.equals(kkg)) {
                        otherKkgs.add(other);
                    }
                }
                bonusKkg = otherKkgs.get(random.nextInt(otherKkgs.size()));
            }
        }

        String taijutsu = random.nextBoolean() ? "Eight Gates" : "";
        String medic = random.nextBoolean() ? "Medic" : "no Medic";

        // Only beasts nobody has claimed yet can be rolled.
        String tailedBeast = "";
        List<String> availableTailedBeasts = tailedBeastManager.getAvailableTailedBeasts();
        if (random.nextBoolean() && !availableTailedBeasts.isEmpty()) {
            tailedBeast = availableTailedBeasts.get(random.nextInt(availableTailedBeasts.size()));
        }

        String senjutsu = random.nextBoolean() ? SENJUTSUS[random.nextInt(SENJUTSUS.length)] : "no Senjutsu";
        String contract = random.nextBoolean() ? CONTRACTS[random.nextInt(CONTRACTS.length)] : "no Contract";

        return new String[] {clan, dojutsu, element, kkg, taijutsu, medic, tailedBeast, senjutsu, bonusKkg, contract};
    }

    /**
     * Returns the player's roll n, counted from 1, or null when the player has not rolled it.
     */
    public String[] getSimulation(String playerName, int index) {
        List<String[]> playerSimulations = simulations.get(playerName);
        if (playerSimulations == null || index < 1 || index > playerSimulations.size()) {
            return null;
        }
        return playerSimulations.get(index - 1);
    }

    /**
     * Forgets the player's rolls, so they may roll three more.
     */
    public void resetSimulations(String playerName) {
        simulations.remove(playerName);
    }

    public void addPendingShinobi(String playerName) {
        pendingShinobi.add(playerName);
    }

    /**
     * Returns whether the player was pending, and takes the mark away.
     */
    public boolean consumePendingShinobi(String playerName) {
        return pendingShinobi.remove(playerName);
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { // checkPermission(MinecraftServer, ICommandSender)
        return true; // Allow all players to use this command
    }

    @Override
    public int func_82362_a() { // getRequiredPermissionLevel()
        return 0; // Any permission level
    }
}
