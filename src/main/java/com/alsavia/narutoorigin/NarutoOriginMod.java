/*
 * Wires the origin system together across three Forge lifecycle events. preInit loads the static
 * settings, builds the single PlayerDataManager and puts it on the event bus inside the handlers.
 * serverStarting, once a server exists, prepares the server-bound registries. It then builds one
 * CommandSimulate and one TailedBeastManager, and hands them to the commands that must see the
 * same rolls, pending marks and beast claims. serverStopping takes back the two tracker
 * registrations made at start.
 */
package com.alsavia.narutoorigin;

import com.alsavia.narutoorigin.Teams.BridaliaCommandShinobi;
import com.alsavia.narutoorigin.Teams.BridaliaTeamsRegistry;
import com.alsavia.narutoorigin.Teams.TeamChatCommandBridalia;
import com.alsavia.narutoorigin.Teams.TeamDamageHandlerBridalia;
import com.alsavia.narutoorigin.config.NarutoOriginsConfig;
import com.alsavia.narutoorigin.coremod.AliClanExplosionHandlerBridalia;
import com.alsavia.narutoorigin.coremod.AntClanChakraSteal;
import com.alsavia.narutoorigin.coremod.BattleXpTrackerBridalia;
import com.alsavia.narutoorigin.coremod.ChakraTrackerBridalia;
import com.alsavia.narutoorigin.coremod.ClanBattleXpHandlerBridalia;
import com.alsavia.narutoorigin.coremod.ClanEffectEventHandler;
import com.alsavia.narutoorigin.coremod.ClanEffectPersistenceHandler;
import com.alsavia.narutoorigin.coremod.ClanEffectRegistry;
import com.alsavia.narutoorigin.coremod.ClanGiver;
import com.alsavia.narutoorigin.coremod.ClanItemGiver;
import com.alsavia.narutoorigin.coremod.ClanUtil;
import com.alsavia.narutoorigin.coremod.CommandChangeMySusanooColorBridalia;
import com.alsavia.narutoorigin.coremod.CommandCheckClan;
import com.alsavia.narutoorigin.coremod.CommandCheckNinjaXp;
import com.alsavia.narutoorigin.coremod.CommandClaimOrigin;
import com.alsavia.narutoorigin.coremod.CommandIamHim;
import com.alsavia.narutoorigin.coremod.CommandMakeMeAShinobi;
import com.alsavia.narutoorigin.coremod.CommandNomEvolve;
import com.alsavia.narutoorigin.coremod.CommandRerollClan;
import com.alsavia.narutoorigin.coremod.CommandResetMe;
import com.alsavia.narutoorigin.coremod.CommandResetSimulations;
import com.alsavia.narutoorigin.coremod.CommandSetClan;
import com.alsavia.narutoorigin.coremod.CommandSetNinjaXp;
import com.alsavia.narutoorigin.coremod.CommandShowChakraRegenBridalia;
import com.alsavia.narutoorigin.coremod.CommandSimulate;
import com.alsavia.narutoorigin.coremod.CommandUnbreakable;
import com.alsavia.narutoorigin.coremod.GhostClanChakraRegenerationBridalia;
import com.alsavia.narutoorigin.coremod.KingCrownLifestealBridalia;
import com.alsavia.narutoorigin.coremod.NinjaXPBanner;
import com.alsavia.narutoorigin.coremod.OriginsRemover;
import com.alsavia.narutoorigin.coremod.PermaDeath;
import com.alsavia.narutoorigin.coremod.PlayerDataManager;
import com.alsavia.narutoorigin.coremod.PlayerJoinMessageBridalia;
import com.alsavia.narutoorigin.coremod.TailedBeastManager;
import com.alsavia.narutoorigin.ranks.CommandAssignRank;
import com.alsavia.narutoorigin.ranks.CommandCreateRank;
import com.alsavia.narutoorigin.ranks.CommandDeleteRank;
import com.alsavia.narutoorigin.ranks.CommandRemoveAllRanksFromPlayer;
import com.alsavia.narutoorigin.ranks.CommandRemoveRank;
import com.alsavia.narutoorigin.ranks.RankChatEventBridalia;
import com.alsavia.narutoorigin.ranks.RankManager;
import com.alsavia.narutoorigin.viewinv.CommandViewInv;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

/**
 * The main mod: loads the config files and the player data, registers the event handlers at
 * preInit and every command at server start.
 */
@Mod(modid = "narutoorigin", name = "Naruto Origin", version = "1.0")
public class NarutoOriginMod {

    /**
     * The one manager of every player's origin, shared by all handlers and commands.
     */
    public static PlayerDataManager playerDataManager;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // These static loads finish before the manager and any handler are created.
        NarutoOriginsConfig.load();
        ClanEffectRegistry.loadFromJson();
        RankManager.loadRanks();

        // The constructor reads NarutoOrigins/playerData.json at once, so stored origins are
        // already in memory when the first handler or command runs.
        playerDataManager = new PlayerDataManager();
        // ClanUtil receives this same object through its static field, so it works on the same map
        // the handlers and commands read and save.
        ClanUtil.playerDataManager = playerDataManager;

        // The first six handlers share the manager; the five after them are built without it.
        MinecraftForge.EVENT_BUS.register(new AliClanExplosionHandlerBridalia(playerDataManager));
        MinecraftForge.EVENT_BUS.register(new AntClanChakraSteal(playerDataManager));
        MinecraftForge.EVENT_BUS.register(new ClanEffectEventHandler(playerDataManager));
        MinecraftForge.EVENT_BUS.register(new ClanEffectPersistenceHandler(playerDataManager));
        MinecraftForge.EVENT_BUS.register(new GhostClanChakraRegenerationBridalia(playerDataManager));
        MinecraftForge.EVENT_BUS.register(new KingCrownLifestealBridalia(playerDataManager));
        MinecraftForge.EVENT_BUS.register(new NinjaXPBanner());
        // This PermaDeath instance only receives events. The command registered at server start is
        // a separate instance, so the two share no instance fields.
        MinecraftForge.EVENT_BUS.register(new PermaDeath());
        MinecraftForge.EVENT_BUS.register(new PlayerJoinMessageBridalia());
        MinecraftForge.EVENT_BUS.register(new TeamDamageHandlerBridalia());
        MinecraftForge.EVENT_BUS.register(new RankChatEventBridalia());
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        MinecraftServer server = event.getServer();

        // Each of these takes the running server, which preInit has none of, so they must run
        // here.
        BridaliaTeamsRegistry.initialize(server);
        TailedBeastManager.initialize(server);
        // Paired with the unregister calls in serverStopping.
        BattleXpTrackerBridalia.ensureRegistered();
        ClanBattleXpHandlerBridalia.ensureRegistered(playerDataManager);

        // ClanGiver is only used by /makeMeAShinobi: its own command name would clash with
        // /checkClan, so it is not registered as a command.
        ClanGiver clanGiver = new ClanGiver(server);
        // This instance is the one CommandSimulate draws unclaimed beasts from and
        // CommandClaimOrigin claims against, so a beast claimed once is left out of later rolls.
        TailedBeastManager tailedBeastManager = new TailedBeastManager(server);
        // Only one CommandSimulate exists because its in-memory rolls and pending marks link the
        // commands. /simulate stores up to three rolls. /claimOrigin reads one, saves it, clears
        // the rolls and marks the player. /makeMeAShinobi removes that mark once. With separate
        // instances, claims would find no rolls and setup would find no mark.
        CommandSimulate simulateCommand = new CommandSimulate(playerDataManager, tailedBeastManager);

        event.registerServerCommand(simulateCommand);
        // For example, after two /simulate runs the rolls list holds two entries. /claimOrigin 2
        // reads index 1, while /claimOrigin 3 gets null and an error message.
        event.registerServerCommand(new CommandClaimOrigin(playerDataManager, simulateCommand, tailedBeastManager));
        event.registerServerCommand(new CommandMakeMeAShinobi(playerDataManager, simulateCommand, clanGiver));
        event.registerServerCommand(new CommandResetSimulations(simulateCommand));
        event.registerServerCommand(new OriginsRemover(playerDataManager, simulateCommand));
        event.registerServerCommand(new CommandSetClan(playerDataManager));
        event.registerServerCommand(new CommandRerollClan(playerDataManager));
        event.registerServerCommand(new CommandCheckClan(playerDataManager));
        event.registerServerCommand(new ClanItemGiver(playerDataManager));
        event.registerServerCommand(new CommandIamHim(playerDataManager));
        event.registerServerCommand(new ChakraTrackerBridalia());
        event.registerServerCommand(new CommandShowChakraRegenBridalia(playerDataManager));
        event.registerServerCommand(new CommandCheckNinjaXp());
        event.registerServerCommand(new CommandSetNinjaXp());
        event.registerServerCommand(new NinjaXPBanner.AllowNinjaXpCommand());
        event.registerServerCommand(new PermaDeath());
        event.registerServerCommand(new CommandUnbreakable());
        event.registerServerCommand(new CommandChangeMySusanooColorBridalia());
        event.registerServerCommand(new CommandNomEvolve());
        event.registerServerCommand(new CommandResetMe(playerDataManager));
        event.registerServerCommand(new CommandViewInv());
        event.registerServerCommand(new BridaliaCommandShinobi());
        event.registerServerCommand(new TeamChatCommandBridalia());
        event.registerServerCommand(new CommandCreateRank());
        event.registerServerCommand(new CommandAssignRank());
        event.registerServerCommand(new CommandRemoveRank());
        event.registerServerCommand(new CommandDeleteRank());
        event.registerServerCommand(new CommandRemoveAllRanksFromPlayer());
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        // Undoes the two ensureRegistered calls made in serverStarting.
        BattleXpTrackerBridalia.unregister();
        ClanBattleXpHandlerBridalia.unregister();
    }
}
