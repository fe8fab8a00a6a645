// Stand-in for Minecraft 1.12.2's MinecraftServer: the dedicated server's parts the mods reach (commands, players, the one world, advancements, the profile cache, tasks handed to the server thread); it is also the console's command sender.
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.server.management.PlayerProfileCache;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class MinecraftServer implements ICommandSender {
	private final ServerCommandManager commandManager = new ServerCommandManager(this);
	private final PlayerList playerList = new PlayerList(this);
	private final PlayerProfileCache profileCache = new PlayerProfileCache();
	private final AdvancementManager advancementManager = new AdvancementManager();
	private final World world;
	/** Every line the console received, as printed. */
	public final List<String> received = Collections.synchronizedList(new ArrayList<>());
	private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer(File worldDirectory) {
		this.world = new World(this, "world", worldDirectory);
	}

	/** Hands a task from another thread to the server thread, which runs it at its next tick (or while the console waits). */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
		scheduledTasks.add(future);
		return future;
	}

	/** Runs, on the calling server thread, the tasks handed to it so far. */
	public void runScheduledTasks() {
		for (Runnable task; (task = scheduledTasks.poll()) != null; ) task.run();
	}

	public ServerCommandManager func_71187_D() { return commandManager; }

	public PlayerList func_184103_al() { return playerList; }

	public World func_71218_a(int dimension) { return world; }

	public String[] func_71213_z() {
		return playerList.func_181057_v().stream().map(p -> p.func_70005_c_()).toArray(String[]::new);
	}

	public AdvancementManager func_191949_aK() { return advancementManager; }

	public PlayerProfileCache func_152358_ax() { return profileCache; }

	@Override
	public String func_70005_c_() { return "Server"; }

	@Override
	public void func_145747_a(ITextComponent component) {
		received.add(component.getFormattedText());
		System.out.println("[Server] " + component.getFormattedText());
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) { return true; }

	@Override
	public World func_130014_f_() { return world; }

	@Override
	public MinecraftServer func_184102_h() { return this; }
}
