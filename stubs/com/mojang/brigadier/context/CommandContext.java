package com.mojang.brigadier.context;

/** Stand-in for Brigadier's command context; the mod's handlers read nothing from it. */
public class CommandContext<S> {}
