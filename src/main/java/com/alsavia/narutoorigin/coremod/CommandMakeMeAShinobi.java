package com.alsavia.narutoorigin.coremod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Sets a player up as the shinobi of their claimed origin: advancements, contract and senjutsu
 * items, clan effects and the once-only clan grant. Allowed once per claim.
 */
public class CommandMakeMeAShinobi extends CommandBase {

    private final PlayerDataManager playerDataManager;
    private final CommandSimulate simulateCommand;
    private final ClanGiver clanGiver;

    public CommandMakeMeAShinobi(PlayerDataManager playerDataManager, CommandSimulate simulateCommand, ClanGiver clanGiver) {
        this.playerDataManager = playerDataManager;
        this.simulateCommand = simulateCommand;
        this.clanGiver = clanGiver;
    }

    @Override
    public String func_71517_b() { // getName()
        return "makeMeAShinobi";
    }

    @Override
    public String func_71518_a(ICommandSender sender) { // getUsage(ICommandSender)
        return "/makeMeAShinobi";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) { // execute(MinecraftServer, ICommandSender, String[])
        if (!(sender instanceof EntityPlayerMP)) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "This command can only be used by players."));
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;
        String playerName = player.func_70005_c_();

        // Only a claim marks the player, and this takes the mark away.
        if (!simulateCommand.consumePendingShinobi(playerName)) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "You have no newly claimed origin to set up."));
            return;
        }

        String worldName = player.func_71121_q().func_72912_H().func_76065_j();
        PlayerData playerData = playerDataManager.getPlayerData(playerName, worldName);

        // In ChatOrigin's order. The bonus KKG is already part of the stored KKG.
        String[] claimData = {
                playerData.getClan(), playerData.getDojutsu(), playerData.getElement(), playerData.getKkg(),
                playerData.getTaijutsu(), playerData.getMedic(), playerData.getTailedBeast(), playerData.getSenjutsu(),
                "no Bonus KKG", playerData.getContract()
        };

        new ClanAdvancementAssigner(playerDataManager, server).assignClanAdvancement(player);
        new DojutsuAdvancementAssigner(playerDataManager, server).assignDojutsuAdvancement(player);
        new KKGAdvancementAssigner(playerDataManager, server).assignKKGAdvancement(player);
        new MedicAdvancementAssigner(playerDataManager, server).assignMedicAdvancement(player, claimData);
        new ContractAssigner().assignContract(player, claimData);
        new SenjutsuAssigner().assignSenjutsu(player, playerData.getSenjutsu());
        ClanEffectManager.applyEffectsBasedOnClan(player, playerData.getClan());
        clanGiver.checkAndGrantClanAdvancement(server, player, playerDataManager);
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
