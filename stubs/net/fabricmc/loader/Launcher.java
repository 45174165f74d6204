// Loader stand-in: boots the stand-in game with the mod on the class path.
package net.fabricmc.loader;

import java.io.*;
import java.nio.charset.StandardCharsets;

import com.google.gson.*;

import net.fabricmc.api.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;

public final class Launcher {
    private static boolean loaded;

    public static Minecraft start() throws IOException, ReflectiveOperationException {
        Minecraft minecraft = new Minecraft();
        if (!loaded) {
            loaded = true;
            // The game's own items come first, as at a real boot.
            Class.forName(Items.class.getName());
            JsonObject mod = read("fabric.mod.json");
            read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                    .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) create(main)).onInitialize();
            }
            for (JsonElement client : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) create(client)).onInitializeClient();
            }
        }
        return minecraft;
    }

    private static JsonObject read(String name) throws IOException {
        try (var reader = new InputStreamReader(Launcher.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }
}
