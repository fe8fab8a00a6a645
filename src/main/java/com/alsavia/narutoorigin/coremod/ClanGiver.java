package com.alsavia.narutoorigin.coremod;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.alsavia.narutoorigin.NarutoOriginMod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Command that grants each player the advancement for their clan once. Names already handled are
 * kept in a set and saved as JSON in the world's "Clan" folder, so a grant is remembered across
 * restarts.
 */
public class ClanGiver extends CommandBase {

    
    private final String filePath;
    /**
     * Names are compared with String.equals, so membership is case-sensitive.
     */
    private Set<String> specialPlayerList;  // Liste für Spieler, die den Clan-Erfolg bereits erhalten haben

    // Konstruktor, der den Speicherort der Liste initialisiert
    public ClanGiver(MinecraftServer server) {
        // Hole das Root-Verzeichnis der Welt bzw. den Server-Speicherort
        File worldDirectory = server.func_71218_a(0).func_72860_G().func_75765_b();  // Server-Speicherort

        // Füge den Ordnernamen "Clan" hinzu
        File clanDirectory = new File(worldDirectory, "Clan");

        // Stelle sicher, dass der Ordner existiert
        if (!clanDirectory.exists()) {
            // The result of mkdirs is ignored. If the folder is missing, saving only prints a
            // stack trace and the set stays in memory.
            clanDirectory.mkdirs();  // Ordner erstellen, falls er nicht existiert
        }

        // Setze den Speicherort der specialPlayerList.json im Ordner "Clan"
        this.filePath = Paths.get(clanDirectory.getPath(), "specialPlayerList.json").toString();

        // Initialisiere die Liste und lade gespeicherte Daten
        this.specialPlayerList = new HashSet<>();
        // Must run after filePath and the empty set are assigned, because loading may first save
        // the current empty set to create the file.
        loadSpecialPlayerList();
    }


    @Override
    public String func_71517_b() {
        return "checkClan";
    }

    public String func_71518_a(ICommandSender sender) {
        return "/checkClan <playerName>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length != 1) {
            throw new CommandException("Incorrect number of arguments. Usage: " + func_71518_a(sender));
        }

        String playerName = args[0];
        EntityPlayerMP player = server.func_184103_al().func_152612_a(playerName);  // Spielersuche nach Namen

        // Wenn der Spieler nicht gefunden wird, gebe eine Fehlermeldung aus
        if (player == null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player " + playerName + " not found."));
            return;
        }

        // Lade den playerDataManager und führe die Überprüfung durch
        checkAndGrantClanAdvancement(server, player, NarutoOriginMod.playerDataManager);
    }


    /**
     * Fügt einen Spieler zur Liste hinzu und speichert die Liste, wenn er neu hinzugefügt wurde.
     */
    public void addPlayerToSpecialList(String playerName) {
        // The file is rewritten only when the name was new, so repeated calls for the same player
        // cause no disk writes.
        if (this.specialPlayerList.add(playerName)) {  // add() gibt zurück, ob das Element tatsächlich hinzugefügt wurde
            System.out.println("Player added: " + playerName);  // Debug-Nachricht
            saveSpecialPlayerList();  // Speichern nur, wenn etwas hinzugefügt wurde
        } else {
            System.out.println("Player was already in the list: " + playerName);  // Wenn der Spieler schon existiert
        }
    }

    /**
     * Überprüft, ob ein Spieler bereits auf der Liste steht.
     */
    public boolean isPlayerInSpecialList(String playerName) {
        return this.specialPlayerList.contains(playerName);
    }

    /**
     * Speichert die aktuelle Liste der Spieler als JSON-Datei.
     */
    private void saveSpecialPlayerList() {
        Gson gson = new Gson();
        // FileWriter truncates the file, so each save replaces it with the whole current set, e.g.
        // ["A","B"].
        try (Writer writer = new FileWriter(filePath)) {
            gson.toJson(this.specialPlayerList, writer);
            System.out.println("Saved successfully: " + filePath);  // Debug-Nachricht
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Lädt die gespeicherte Liste der Spieler aus der JSON-Datei.
     */
    private void loadSpecialPlayerList() {
        Gson gson = new Gson();
        File file = new File(this.filePath);
        
        if (!file.exists()) {
            // Saving the empty set writes "[]", which then loads back as an empty set.
            saveSpecialPlayerList();  // Erstelle eine neue, leere Datei, falls sie nicht existiert
        }

        try (Reader reader = new FileReader(this.filePath)) {
            Type type = new TypeToken<Set<String>>() {}.getType();
            this.specialPlayerList = gson.fromJson(reader, type);
            // Gson returns null for an empty file. Falling back to a new set keeps later add and
            // contains calls from failing.
            if (this.specialPlayerList == null) {
                this.specialPlayerList = new HashSet<>();
            }
            System.out.println("List loaded: " + this.specialPlayerList);  // Debug-Nachricht
        } catch (FileNotFoundException e) {
            System.out.println("File not found, creating a new list.");
            this.specialPlayerList = new HashSet<>();
        } catch (IOException | JsonParseException e) {
            // On other read errors and malformed JSON the set assigned in the constructor is kept.
            e.printStackTrace();
        }
    
    }


    /**
     * Prüft, ob der Spieler bereits auf der Liste steht, und gibt sonst den Erfolg basierend auf dem Clan.
     */
    public void checkAndGrantClanAdvancement(MinecraftServer server, EntityPlayerMP player, PlayerDataManager playerDataManager) {
        String playerName = player.func_70005_c_();

        // Prüfe, ob der Spieler schon in der Liste steht
        if (isPlayerInSpecialList(playerName)) {
            System.out.println("Player " + playerName + " is already in the special list.");
            player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "You have already been checked."));
            return;  // Nichts tun, wenn der Spieler bereits in der Liste ist
        }

        // Hole die Spielerdaten und den Clan
        String worldName = player.func_71121_q().func_72912_H().func_76065_j();  // Welt des Spielers
        PlayerData playerData = playerDataManager.getPlayerData(playerName, worldName);
        String clan = playerData.getClan();

        // Vergib die Erfolge basierend auf dem Clan
        if (!clan.isEmpty()) {
            System.out.println("Granting clan advancement for player: " + playerName + " with clan: " + clan);
            
            // Verwende den Server, um den Befehl auszuführen
            executeServerCommand(server, "/advancement grant " + playerName + " only narutoorigin:clan/" + clan.toLowerCase());
            
            // Füge den Spieler zur Liste hinzu
            addPlayerToSpecialList(playerName);

            player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Clan advancement granted successfully."));
        } else {
            System.out.println("Player " + playerName + " has no clan.");
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "You don't have a clan, so no advancement will be granted."));
        }
    }


    /**
     * Führt einen Befehl auf dem Server aus.
     */
    private void executeServerCommand(MinecraftServer server, String command) {
        System.out.println("Executing server command: " + command);  // Debugging
        // The server itself is the command sender, so the grant does not depend on the permissions
        // of whoever ran /checkClan.
        server.func_71187_D().func_71556_a(server, command);
    }
}
