package com.mojang.authlib;

/** Stand-in for authlib's player profile: only the name is used. */
public record GameProfile(String name) {}
