// Stand-in for Minecraft 1.12.2's WrongUsageException: a failure shown as "Usage: ...".
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String message, Object... args) {
		super(message, args);
	}

	@Override
	public String getMessage() { return "Usage: " + super.getMessage(); }
}
