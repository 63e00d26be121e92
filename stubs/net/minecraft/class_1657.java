// Stand-in for Minecraft's class_1657 (PlayerEntity), not the real one.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1297 {
    /** A message as the player got it: in chat, or in the actionbar above the hotbar. */
    public record Message(class_2561 text, boolean actionbar) {}

    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private final List<Message> messages = new ArrayList<>();
    private boolean creative;

    public class_1657(String name) {
        super(name);
    }

    /** The stack in that hand; an empty one when nothing is held. */
    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, new class_1799(null, 0));
    }

    /** Host side: puts a stack in a hand. */
    public void setStackInHand(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    /** Sends a message. */
    public void method_7353(class_2561 text, boolean actionbar) { messages.add(new Message(text, actionbar)); }

    /** Host side: the messages received so far, oldest first. */
    public List<Message> getMessages() { return messages; }

    /** Whether in creative mode. */
    public boolean method_68878() { return creative; }

    /** Host side: sets creative mode. */
    public void setCreative(boolean creative) { this.creative = creative; }
}
