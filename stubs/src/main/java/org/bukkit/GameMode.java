// Stand-in for Bukkit's GameMode, not the real enum: the four game modes.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
