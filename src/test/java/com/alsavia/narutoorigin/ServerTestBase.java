package com.alsavia.narutoorigin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.ServerConsole;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts the server the way the console does, in an emptied working folder (each test class runs in
 * a JVM of its own), and plays console lines.
 */
public abstract class ServerTestBase {
    protected static ServerConsole console;
    protected static MinecraftServer server;

    @BeforeClass
    public static void startServer() {
        for (String dir : new String[] {"config", "world", "NarutoOrigins", "OriginsRanks"}) delete(new File(dir));
        console = ServerConsole.start();
        server = console.server;
    }

    @AfterClass
    public static void stopServer() {
        console.stop();
    }

    /** Stops the server and starts it again on the same files. */
    protected static void restart() {
        console.stop();
        console = ServerConsole.start();
        server = console.server;
    }

    protected static void play(String... lines) {
        for (String line : lines) console.line(line);
    }

    /** Plays the lines and returns what they printed to standard output. */
    protected static String out(String... lines) {
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try {
            play(lines);
        } finally {
            System.setOut(old);
        }
        return b.toString();
    }

    protected static EntityPlayerMP player(String name) {
        return server.func_184103_al().func_152612_a(name);
    }

    /** Everything the player received so far, one message a line; emptied by each call. */
    protected static String received(String name) {
        return drain(player(name).received);
    }

    /** Everything the console received so far; emptied by each call. */
    protected static String consoleReceived() {
        return drain(server.received);
    }

    private static String drain(List<String> messages) {
        synchronized (messages) {
            String all = String.join("\n", new ArrayList<>(messages));
            messages.clear();
            return all;
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
