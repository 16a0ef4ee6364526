package net.minecraft;

/** Stand-in for the game's scoreboard; unused here. */
public class class_269 {}
