// Stand-in for Minecraft's MinecraftClient; main plays a player's actions, one a word.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    static final class_310 instance = new class_310();
    public final class_1657 field_1724 = new class_1657();
    public class_3222 serverPlayer;
    public static class_310 method_1551() { return instance; }
    /**
     * Runs the task at once, whereas Minecraft queues it when called off the render thread.
     */
    public void execute(Runnable task) { task.run(); }

    /**
     * Plays script words instead of starting the game; unknown words are ignored.
     */
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        class_3222 player = instance.serverPlayer = new class_3222();
        world.players.add(player);
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "world" -> (world = new class_3218()).players.add(player);
                case "op" -> player.permissionLevel = 4;
                case "equip" -> player.method_5673(class_1304.field_6166, new class_1799(class_7923.field_41178.method_10223(new class_2960("coolingboots", "cooling_boots"))));
                case "unequip" -> player.method_5673(class_1304.field_6166, class_1799.field_8037);
                case "key" -> {
                    class_304.method_1420(86);
                    ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(instance));
                }
                case "move" -> player.pos = new class_2338(Integer.parseInt(args[++i]), Integer.parseInt(args[++i]), Integer.parseInt(args[++i]));
                case "tick" -> {
                    for (int n = Integer.parseInt(args[++i]); n > 0; n--) world.tick();
                }
                case "jump" -> {
                    player.method_6043();
                    System.out.println("jump: vertical velocity " + player.method_18798().field_1351);
                }
            }
        }
    }
}
