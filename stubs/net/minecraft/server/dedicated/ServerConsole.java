// Stand-in for the dedicated server and its console: loads the @Mod classes on the class path, runs their lifecycle as Forge does on a server, then plays lines typed or piped in (see the README). It does the host's part only: no world, network or rendering.
package net.minecraft.server.dedicated;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.narutomod.Chakra;
import net.narutomod.PlayerTracker;

public class ServerConsole {
	public final MinecraftServer server;
	private final List<Object> mods = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		ServerConsole console = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && console.line(line)) {
			// each line has been played
		}
		console.stop();
		System.exit(0);
	}

	/** Starts the server in the working folder (./config and ./world), with every mod on the class path. */
	public static ServerConsole start() {
		new File("config").mkdirs();
		new File("world").mkdirs();
		return new ServerConsole();
	}

	private ServerConsole() {
		MinecraftForge.EVENT_BUS.clear();
		server = new MinecraftServer(new File("world"));
		FMLCommonHandler.instance().setMinecraftServerInstance(server);
		ASMDataTable table = scanClassPath();
		try {
			for (ASMDataTable.ASMData data : table.getAll(Mod.class.getName())) {
				Class<?> modClass = Class.forName(data.getClassName());
				Loader.activeModId = modClass.getAnnotation(Mod.class).modid();
				// No @Mod.Instance field is filled with this object, unlike Forge.
				mods.add(modClass.newInstance());
				for (Field field : modClass.getFields()) {
					SidedProxy proxy = field.getAnnotation(SidedProxy.class);
					if (proxy != null) field.set(null, Class.forName(proxy.serverSide()).newInstance());
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("A mod could not be loaded", e);
		}
		// Order is by mod id with narutomod first; Forge orders mods by their declared
		// dependencies.
		mods.sort(Comparator.comparing(mod -> modId(mod).equals("narutomod") ? "" : modId(mod)));
		lifecycle(new FMLPreInitializationEvent(table));
		// Only the Item registry event is posted; Forge also posts it for blocks, potions, sounds
		// and its other registries.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(item -> Item.field_150901_e.putObject(item.getRegistryName(), item)));
		fillObjectHolders(table);
		lifecycle(new FMLInitializationEvent());
		lifecycle(new FMLPostInitializationEvent());
		lifecycle(new FMLServerStartingEvent(server));
		System.out.println("Server started with mods " + mods.stream().map(ServerConsole::modId).collect(Collectors.toList()));
	}

	private static String modId(Object mod) { return mod.getClass().getAnnotation(Mod.class).modid(); }

	/** Every class in the class path's folders, recorded under each annotation it carries. */
	private static ASMDataTable scanClassPath() {
		ASMDataTable table = new ASMDataTable();
		ClassLoader loader = ServerConsole.class.getClassLoader();
		try {
			Enumeration<URL> roots = loader.getResources("");
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				// Only folders are scanned; jars on the class path are skipped, unlike Forge,
				// which reads mod jars.
				if (!url.getProtocol().equals("file")) continue;
				Path root = Paths.get(url.toURI());
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : (Iterable<Path>) files::iterator) {
						String name = root.relativize(file).toString().replace(File.separatorChar, '.');
						if (!name.endsWith(".class") || name.contains("-")) continue;
						name = name.substring(0, name.length() - 6);
						try {
							Class<?> type = Class.forName(name, false, loader);
							List<Annotation> annotations = new ArrayList<>(Arrays.asList(type.getAnnotations()));
							for (Field field : type.getDeclaredFields()) annotations.addAll(Arrays.asList(field.getAnnotations()));
							for (Annotation annotation : annotations) table.addASMData(annotation.annotationType().getName(), name);
						} catch (LinkageError | ClassNotFoundException e) {
							// a class that cannot be loaded here carries nothing the host reads
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not scan the class path", e);
		}
		return table;
	}

	/** Puts each registered item into the static fields that name it with @ObjectHolder, as Forge does. */
	private static void fillObjectHolders(ASMDataTable table) {
		try {
			Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Method base = unsafe.getClass().getMethod("staticFieldBase", Field.class);
			Method offset = unsafe.getClass().getMethod("staticFieldOffset", Field.class);
			Method put = unsafe.getClass().getMethod("putObject", Object.class, long.class, Object.class);
			for (ASMDataTable.ASMData data : table.getAll(GameRegistry.ObjectHolder.class.getName())) {
				// Only fields annotated one by one get items; Forge also fills each public static
				// final field of a class annotated @ObjectHolder, from any registry.
				for (Field field : Class.forName(data.getClassName()).getDeclaredFields()) {
					GameRegistry.ObjectHolder holder = field.getAnnotation(GameRegistry.ObjectHolder.class);
					if (holder != null) put.invoke(unsafe, base.invoke(unsafe, field), offset.invoke(unsafe, field), Item.func_111206_d(holder.value()));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not fill the object holders", e);
		}
	}

	private void lifecycle(Object event) {
		for (Object mod : mods) {
			Loader.activeModId = modId(mod);
			for (Method method : mod.getClass().getMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(mod, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(modId(mod) + " failed in " + event.getClass().getSimpleName(), e);
					}
				}
			}
		}
		Loader.activeModId = "minecraft";
	}

	/** Ends the server: the mods stop, the players online are saved. */
	public void stop() {
		synchronized (server.func_71187_D()) {
			// Only the stopping event is sent; Forge follows it with FMLServerStoppedEvent.
			lifecycle(new FMLServerStoppingEvent());
			server.func_184103_al().func_181057_v().forEach(EntityPlayerMP::save);
		}
		System.out.println("Server stopped");
	}

	/** Plays one console line; false on "stop". */
	public boolean line(String line) {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#")) return true;
		System.out.println("> " + line);
		String[] w = line.split(" +");
		if (w[0].equals("stop")) return false;
		if (w[0].equals("wait")) {
			try {
				for (long end = System.currentTimeMillis() + Long.parseLong(w[1]); System.currentTimeMillis() < end; ) {
					Thread.sleep(10);
					synchronized (server.func_71187_D()) {
						server.runScheduledTasks();
					}
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return true;
		}
		synchronized (server.func_71187_D()) {
			try {
				play(w, line);
			} catch (RuntimeException | NBTException e) {
				System.out.println("Could not play the line: " + e);
			}
		}
		return true;
	}

	private void play(String[] w, String line) throws NBTException {
		switch (w[0]) {
			case "join":
				join(w[1], w.length > 2 ? UUID.fromString(w[2]) : UUID.nameUUIDFromBytes(("OfflinePlayer:" + w[1]).getBytes(StandardCharsets.UTF_8)));
				return;
			case "op":
				server.func_184103_al().ops.add(w[1].toLowerCase());
				System.out.println(w[1] + " is now an operator");
				return;
			case "tick":
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
				return;
			default:
				if (w[0].startsWith("/")) {
					server.func_71187_D().func_71556_a(server, line);
					return;
				}
		}
		EntityPlayerMP player = server.func_184103_al().func_152612_a(w[w[0].matches("leave|attack|die|respawn|hold|wear|use|drink|jutsu|show") ? 1 : 0]);
		if (player == null) {
			System.out.println("No such player online: " + line);
			return;
		}
		switch (w[0]) {
			case "leave":
				server.func_184103_al().logout(player);
				System.out.println(player.func_70005_c_() + " left the game");
				return;
			case "attack":
				attack(player, w[2]);
				return;
			case "die":
				player.setHealth(0.0F);
				// A cancelled LivingDeathEvent still leaves the player dead here; in Forge
				// cancelling it stops the death.
				MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, new DamageSource("generic", null)));
				System.out.println(player.func_70005_c_() + " died");
				return;
			case "respawn":
				// The same player object is revived; Minecraft builds a new player, copies data
				// over and posts PlayerEvent.Clone.
				player.clearActivePotions();
				player.setHealth(player.func_110138_aP());
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
				System.out.println(player.func_70005_c_() + " respawned");
				return;
			case "hold":
			case "wear":
				Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(w[2]));
				if (item == null) {
					System.out.println("No such item: " + w[2]);
					return;
				}
				ItemStack stack = new ItemStack(item, w.length > 3 && w[0].equals("hold") ? Integer.parseInt(w[3]) : 1);
				if (w.length > 4) stack.func_77982_d(JsonToNBT.func_180713_a(String.join(" ", Arrays.copyOfRange(w, 4, w.length))));
				player.func_184201_a(w[0].equals("hold") ? EntityEquipmentSlot.MAINHAND : w.length > 3 ? EntityEquipmentSlot.valueOf(w[3].toUpperCase()) : EntityEquipmentSlot.HEAD, stack);
				System.out.println(player.func_70005_c_() + (w[0].equals("hold") ? " holds " : " wears ") + stack);
				return;
			case "use":
				// The item is used without posting PlayerInteractEvent.RightClickItem first,
				// unlike Forge.
				ActionResult<ItemStack> result = player.func_184614_ca().func_77973_b().func_77659_a(player.func_71121_q(), player, EnumHand.MAIN_HAND);
				player.func_184201_a(EntityEquipmentSlot.MAINHAND, result.getResult());
				System.out.println(player.func_70005_c_() + " used the held item: " + result.getType() + ", now holds " + result.getResult());
				return;
			case "drink":
				ItemStack held = player.func_184614_ca();
				if (held.func_77973_b() != Items.field_151117_aB) {
					System.out.println(player.func_70005_c_() + " holds no milk");
					return;
				}
				ItemStack drunk = held.copy();
				// Every effect is cleared and the milk only shrinks; Forge's milk cures just the
				// effects that list milk as a cure and leaves an empty bucket.
				player.clearActivePotions();
				held.func_190918_g(1);
				MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, drunk));
				System.out.println(player.func_70005_c_() + " drank milk");
				return;
			case "jutsu":
				Chakra.pathway(player).consume(Double.parseDouble(w[2]));
				System.out.println(player.func_70005_c_() + " used a jutsu, chakra " + Chakra.pathway(player).getAmount());
				return;
			case "show":
				show(player);
				return;
			default:
				if (w.length > 1 && w[1].startsWith("/")) {
					server.func_71187_D().func_71556_a(player, line.substring(line.indexOf('/')));
					return;
				}
				String text = line.substring(w[0].length()).trim();
				ServerChatEvent chat = new ServerChatEvent(player, text, new TextComponentString("<" + player.func_70005_c_() + "> " + text));
				if (!MinecraftForge.EVENT_BUS.post(chat)) server.func_184103_al().func_148539_a(chat.getComponent());
		}
	}

	private void join(String name, UUID id) {
		if (server.func_184103_al().func_152612_a(name) != null) {
			System.out.println(name + " is already online");
			return;
		}
		String banned = server.func_184103_al().login(new EntityPlayerMP(server, new GameProfile(id, name)));
		System.out.println(banned == null ? name + " joined the game" : name + " was refused: banned (" + banned + ")");
	}

	/** One server tick: the server's start, each player's tick, the server's end. */
	private void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		server.runScheduledTasks();
		for (EntityPlayerMP player : new ArrayList<>(server.func_184103_al().func_181057_v())) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			player.onUpdate();
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** A hit of the player's attack damage at its cooldown; a target that is not a player is a mob. */
	private void attack(EntityPlayerMP attacker, String targetName) {
		EntityLivingBase player = server.func_184103_al().func_152612_a(targetName);
		// A new mob is made for each hit, so its lost health does not carry over as it would in a
		// world.
		EntityLivingBase target = player != null ? player : new EntityLivingBase(server.func_71218_a(0), targetName) {};
		String who = attacker.func_70005_c_() + "'s attack on " + target.func_70005_c_();
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(attacker, target))) {
			System.out.println(who + " was cancelled");
			return;
		}
		// Damage is attack damage times the cooldown fraction, so 4 at cooldown 0.5 gives 2;
		// vanilla scales by 0.2 plus 0.8 times its square (0.4, so 1.6) and adds enchantment and
		// critical bonuses.
		float damage = (float) attacker.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * attacker.func_184825_o(0.5F);
		attacker.ticksSinceLastSwing = 0;
		if (target.attackEntityFrom(new DamageSource("player", attacker), damage)) {
			System.out.println(who + " dealt " + damage + " damage, health " + target.func_110143_aJ());
		} else {
			System.out.println(who + " did no damage");
		}
	}

	private void show(EntityPlayerMP p) {
		List<String> inventory = new ArrayList<>();
		for (int i = 0; i < 36; i++) {
			if (!p.field_71071_by.field_70462_a.get(i).func_190926_b()) inventory.add(i + ": " + p.field_71071_by.field_70462_a.get(i));
		}
		ScorePlayerTeam team = p.func_96123_co().getPlayersTeam(p.func_70005_c_());
		System.out.println(p.func_70005_c_() + ": health " + p.func_110143_aJ() + "/" + p.func_110138_aP() + ", absorption " + p.func_110139_bj()
				+ "\n  effects: " + p.getActivePotionEffects()
				+ "\n  battle XP: " + PlayerTracker.getBattleXp(p) + ", chakra: " + Chakra.pathway(p).getAmount() + "/" + Chakra.pathway(p).getMax()
				+ "\n  display name: " + p.getDisplayNameString() + (team == null ? "" : ", team " + team.func_96661_b() + ": " + team.getPrefix() + p.func_70005_c_() + team.getSuffix())
				+ "\n  held: " + p.func_184614_ca() + ", armour: " + p.field_71071_by.field_70460_b + ", offhand: " + p.field_71071_by.field_184439_c.get(0)
				+ "\n  inventory: " + inventory
				+ "\n  advancements: " + p.func_192039_O().getCompleted());
	}
}
