package com.alsavia.narutoorigin.coremod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Run by the [Claim] button of a selection card: stores the player's roll n as their origin, takes
 * its tailed beast, and hands on to ChatOrigin, which runs /resetMe and /makeMeAShinobi as the
 * player.
 */
public class CommandClaimOrigin extends CommandBase {

    private final PlayerDataManager playerDataManager;
    private final CommandSimulate simulateCommand;
    private final TailedBeastManager tailedBeastManager;

    public CommandClaimOrigin(PlayerDataManager playerDataManager, CommandSimulate simulateCommand, TailedBeastManager tailedBeastManager) {
        this.playerDataManager = playerDataManager;
        this.simulateCommand = simulateCommand;
        this.tailedBeastManager = tailedBeastManager;
    }

    @Override
    public String func_71517_b() { // getName()
        return "claimOrigin";
    }

    @Override
    public String func_71518_a(ICommandSender sender) { // getUsage(ICommandSender)
        return "/claimOrigin <number>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) { // execute(MinecraftServer, ICommandSender, String[])
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "This command can only be used by players."));
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;
        String playerName = player.func_70005_c_();

        if (args.length < 1) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: " + func_71518_a(sender)));
            return;
        }

        int index;
        try {
            index = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Invalid origin number: " + args[0]));
            return;
        }

        String worldName = player.func_71121_q().func_72912_H().func_76065_j();
        PlayerData playerData = playerDataManager.getPlayerData(playerName, worldName);

        String[] claimData = simulateCommand.getSimulation(playerName, index);
        if (claimData == null) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "You have no simulated origin number " + index + "."));
            return;
        }

        // A beast claimed by someone else since the roll, or none rolled, leaves the origin
        // without one.
        String tailedBeast = tailedBeastManager.claimTailedBeast(claimData[6]) ? claimData[6] : "";

        // KKGAdvancementAssigner splits the stored KKG on commas, so a bonus KKG is stored
        // beside it as "KKG, Bonus KKG".
        String kkg = claimData[3];
        if (!claimData[8].equals("no Bonus KKG")) {
            kkg = kkg + ", " + claimData[8];
        }

        playerData.setClan(claimData[0]);
        playerData.setDojutsu(claimData[1]);
        playerData.setElement(claimData[2]);
        playerData.setKkg(kkg);
        playerData.setTaijutsu(claimData[4]);
        playerData.setMedic(claimData[5]);
        playerData.setTailedBeast(tailedBeast);
        playerData.setSenjutsu(claimData[7]);
        playerData.setContract(claimData[9]);
        playerData.setClaimedOrigin(true);
        playerDataManager.savePlayerData(playerData);

        simulateCommand.resetSimulations(playerName);
        // Allows exactly one /makeMeAShinobi for this claim.
        simulateCommand.addPendingShinobi(playerName);

        ChatOrigin.claimOriginWithCommands(server, player, claimData, index);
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
