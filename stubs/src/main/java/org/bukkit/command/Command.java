// Stand-in for Bukkit's plugin command, not the real class: a command that plugin.yml declares.
package org.bukkit.command;

public class Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }

}
