package net.minecraft;

/** Stand-in for a player's skin textures, known by the player's name. */
public record class_8685(String name) {}
