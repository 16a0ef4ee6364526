package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/**
 * Stand-in for the game, with the parts of Fabric API and Mod Menu that call the mod: it reads one action a
 * line (see the README), runs one client tick after each and prints the frame it draws.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        class_355 playerList = new class_355(client);
        FabricLoader loader = FabricLoader.getInstance();
        for (ClientModInitializer initializer : loader.getEntrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }
        List<ModMenuApi> modMenu = loader.getEntrypoints("modmenu", ModMenuApi.class);
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Listeners get null for the registry access, where Fabric API passes the game's command
        // registry access.
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                if (line.startsWith("/")) {
                    // The source passed is null, whereas Fabric API runs client commands with a
                    // FabricClientCommandSource.
                    dispatcher.execute(line.substring(1), null);
                    client.method_1507(null); // the chat screen closes once the command is sent
                } else switch (words[0]) {
                    case "key" -> class_304.method_1420(Character.toUpperCase(rest.charAt(0)));
                    case "modmenu" -> {
                        class_437 mods = new class_437(class_2561.method_43470("Mods")) {};
                        client.method_1507(mods);
                        for (ModMenuApi api : modMenu) {
                            // Each modmenu entrypoint's screen opens at once over the Mods screen;
                            // Mod Menu opens one only when that mod's settings are chosen.
                            client.method_1507(api.getModConfigScreenFactory().create(mods));
                        }
                    }
                    case "click" -> (client.field_1755 == null ? List.<class_4185>of() : client.field_1755.buttons).stream()
                        .filter(button -> button.method_25369().getString().replaceAll("§.", "").startsWith(rest)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no button " + rest)).method_25306();
                    case "header" -> playerList.method_1925(parse(rest));
                    case "footer" -> playerList.method_1924(parse(rest));
                    case "player" -> {
                        String[] player = rest.split(" ", 3);
                        playerList.players.add(new class_640(new GameProfile(player[0]), Integer.parseInt(player[1]),
                            player.length > 2 ? parse(player[2]) : null));
                    }
                    case "tab" -> { }
                    default -> throw new IllegalArgumentException("unknown action " + line);
                }
            } catch (IllegalArgumentException e) {
                System.out.println("error: " + e.getMessage());
            }
            // One tick follows each action line, and the list renders only after tab; the game
            // ticks and renders continuously.
            client.method_1574();
            class_332 context = new class_332();
            if (line.equals("tab")) {
                playerList.method_1919(context, 320, null, null);
            }
            if (client.field_1755 != null) {
                System.out.println("screen \"" + client.field_1755.field_22785.getString() + "\"");
                client.field_1755.method_25394(context, 0, 0, 0);
            }
        }
    }

    /** Parts joined by |, each may begin with {font id}; the first is the text, the others its siblings. */
    private static class_2561 parse(String notation) {
        class_5250 text = null;
        for (String part : notation.split("\\|")) {
            int font = part.startsWith("{") ? part.indexOf('}') : -1;
            class_5250 next = class_2561.method_43470(part.substring(font + 1)).method_10862(
                font < 0 ? class_2583.field_24360 : class_2583.field_24360.method_27704(new class_2960(part.substring(1, font))));
            text = text == null ? next : text.method_10852(next);
        }
        return text;
    }
}
