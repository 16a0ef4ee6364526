/*
 * Loads the saved settings when the client starts, then gives three ways to open the settings
 * screen: a key binding with O as its default key, and the client commands "sollalor" and
 * "tabopt". The key is polled at the end of every client tick. Each command queues the screen
 * opening rather than opening it at once. Every route passes a null parent, so closing the screen
 * leaves no screen open.
 */
package com.sollalor;

import com.mojang.brigadier.Command;
import com.sollalor.config.ModConfig;
import com.sollalor.gui.SollaLorConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class SollaLorClient implements ClientModInitializer {
	public static final String MOD_ID = "sollalor";
	/**
	 * Kept static so the tick listener registered below can poll the same binding that was
	 * registered.
	 */
	private static class_304 configKeyBinding;

	@Override
	public void onInitializeClient() {
		// Runs before the key and commands are registered, so any screen they open reads the
		// loaded values.
		ModConfig.load();

		configKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.sollalor.config",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_O,
			class_304.class_11900.field_62556
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Loops until method_1436 returns false, so several presses queued in one tick are all
			// consumed; the screen opens only while client.field_1755 is null.
			while (configKeyBinding.method_1436()) {
				if (client.field_1755 == null) {
					client.method_1507(new SollaLorConfigScreen(null));
				}
			}
		});

		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			dispatcher.register(ClientCommandManager.literal("sollalor")
				.executes(context -> {
					class_310 client = class_310.method_1551();
					// Opening the screen is queued through client.method_18858, so the chat screen
					// closing after the command does not replace it. The null parent makes Done
					// close to no screen.
					client.method_18858(() -> client.method_1507(new SollaLorConfigScreen(null)));
					return Command.SINGLE_SUCCESS;
				}));

			// Same action as "sollalor", so both command names open the same screen.
			dispatcher.register(ClientCommandManager.literal("tabopt")
				.executes(context -> {
					class_310 client = class_310.method_1551();
					client.method_18858(() -> client.method_1507(new SollaLorConfigScreen(null)));
					return Command.SINGLE_SUCCESS;
				}));
		});
	}
}
