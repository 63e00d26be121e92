// Stand-in for Minecraft's class_1838 (ItemUsageContext), not the real one: a right-click on a block.
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_2338 pos;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_2338 pos) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    /** The world. */
    public class_1937 method_8045() { return world; }

    /** The player. */
    public class_1657 method_8036() { return player; }

    /** The clicked block's position. */
    public class_2338 method_8037() { return pos; }

    /** The stack in the hand used. */
    public class_1799 method_8041() { return player.method_5998(hand); }
}
