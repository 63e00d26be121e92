// Stand-in for Minecraft's class_3324 (PlayerManager), not the real one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** The online players. */
    public List<class_3222> method_14571() { return players; }

    /** The online player with that UUID, or null. */
    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /** Host side: a player joins. */
    public void addPlayer(class_3222 player) { players.add(player); }
}
