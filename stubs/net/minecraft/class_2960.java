package net.minecraft;

/** Stand-in for the game's resource identifier, e.g. a font id "sollalor:rank". */
public record class_2960(String id) {}
