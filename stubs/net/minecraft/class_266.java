package net.minecraft;

/** Stand-in for the game's scoreboard objective; the tab list is drawn without one here. */
public class class_266 {}
