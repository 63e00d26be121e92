/*
 * Exercises the handcuff mod through the host's own entry points: a right-click on a player
 * through UseEntityCallback grabs them, the held item's use on a fence cuffs the grabbed player,
 * and server ticks drive the leash pull, the countdown, the timeouts and the release. Each check
 * reads only what the host can see: the returned action result, HandcuffManager's pending grabs
 * and cuff data, the newest message a player got, and the cuffer's stack count. The world holds
 * one fence at the origin, with the cuffer one block and the target two blocks away along x, so
 * every grab and fence click is in range unless a test moves someone.
 */
package com.jalrilia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2354;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Drives the mod as the host does: its events, the held item's use on a block, and server ticks. */
class HandcuffsTest {
    /**
     * Initializers run in textual order: world needs server, and player() needs both world and the
     * server's player manager, so these fields must keep this sequence.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = server.getOverworld();
    private final class_2338 fence = new class_2338(0, 64, 0);
    private final class_3222 cuffer = player("Alex", 1);
    private final class_3222 target = player("Steve", 2);

    /**
     * Runs once for the class, while JUnit builds a fresh instance, and so a fresh server, world
     * and players, for each test. The constructor reads ModItems.HANDCUFFS, so loading has to
     * happen first.
     */
    @BeforeAll
    static void load() {
        new JalriLia().onInitialize();
    }

    HandcuffsTest() {
        world.setBlock(fence, new class_2354());
        // Sixteen cuffs in the main hand; count() starts from this, so 15 means exactly one was
        // used.
        cuffer.setStackInHand(class_1268.field_5808, new class_1799(ModItems.HANDCUFFS, 16));
    }

    /**
     * Places the player on the fence's row at the given x and makes them online; a player built
     * without addPlayer, as in fenceRefusals, cannot be found by UUID.
     */
    private class_3222 player(String name, double x) {
        class_3222 player = new class_3222(world, name);
        player.method_5859(x, 64, 0);
        server.method_3760().addPlayer(player);
        return player;
    }

    private class_1269 grab(class_1657 by, class_3222 who) {
        // The event's invoker returns the first listener result that is not PASS, so PASS here
        // means no listener acted, as for an empty hand.
        return UseEntityCallback.EVENT.invoker().interact(by, world, class_1268.field_5808, who, new class_3966());
    }

    private class_1269 click(class_1657 by, class_2338 pos) {
        class_1799 stack = by.method_5998(class_1268.field_5808);
        // Calls the held item's use-on-block directly; with nothing in hand the stack's item is
        // null and this throws, so only call it for a player holding an item.
        return stack.method_7909().method_7884(new class_1838(world, by, class_1268.field_5808, pos));
    }

    private void cuff() {
        assertEquals(class_1269.field_5812, grab(cuffer, target));
        assertEquals(class_1269.field_5812, click(cuffer, fence));
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    private static String last(class_1657 player, boolean actionbar) {
        List<class_1657.Message> messages = player.getMessages();
        // Throws if the player got no message at all. The channel is asserted as well, so the
        // right text in the wrong place still fails.
        class_1657.Message message = messages.get(messages.size() - 1);
        assertEquals(actionbar, message.actionbar());
        return message.text().getString();
    }

    private int count() {
        return cuffer.method_5998(class_1268.field_5808).getCount();
    }

    @Test
    void loadingRegistersTheItemInItsTab() {
        assertInstanceOf(HandcuffItem.class, class_7923.field_41178.get(class_2960.method_60655("jalrilia", "handcuffs")));
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tab);
        assertEquals(List.of(ModItems.HANDCUFFS), tab.getEntries());
    }

    @Test
    void rightClickOnAPlayerGrabsThem() {
        assertEquals(class_1269.field_5812, grab(cuffer, target));
        assertEquals(target.method_5667(), HandcuffManager.getPending(cuffer.method_5667()).targetUUID);
        assertTrue(last(cuffer, true).startsWith("§eGrabbed §bSteve"));
    }

    @Test
    void rightClickOnAFenceCuffsTheGrabbedPlayer() {
        cuff();
        assertEquals(fence, HandcuffManager.getCuffData(target).fencePos);
        assertNull(HandcuffManager.getPending(cuffer.method_5667()));
        assertTrue(last(target, false).contains("You have been handcuffed to a fence!"));
        assertEquals("§aYou handcuffed §eSteve§a to the fence!", last(cuffer, false));
        // One pair was used up by the cuff.
        assertEquals(15, count());

        class_3222 other = player("Sam", 1);
        // In creative mode the cuff still lands, but the count stays at 15.
        cuffer.setCreative(true);
        grab(cuffer, other);
        assertEquals(class_1269.field_5812, click(cuffer, fence));
        assertTrue(HandcuffManager.isCuffed(other));
        assertEquals(15, count());
    }

    @Test
    void aCuffedPlayerIsPulledBackOnlyWhenOutsideTheLeash() {
        cuff();
        // 4.5 blocks along x from the fence is outside the leash; after one tick the test expects
        // the target at the fence's x and z plus 0.5, at y 64.
        target.method_5859(5, 64, 0);
        tick(1);
        class_243 pos = target.method_73189();
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(pos.field_1352, pos.field_1351, pos.field_1350));

        // One block along x from the fence centre is inside, so the position is left alone.
        target.method_5859(1.5, 64, 0.5);
        tick(1);
        assertEquals(1.5, target.method_73189().field_1352);
    }

    @Test
    void theActionbarCountsDown() {
        cuff();
        // 99 ticks leave 5901 of 6000, that is 295.05 seconds, shown as 4:56, so partial seconds
        // round up. The 100th tick brings it to exactly 295 seconds, 4:55.
        tick(99);
        assertEquals("§6⛓ Handcuffed: §e4:56 §6remaining", last(target, true));
        tick(1);
        assertEquals("§6⛓ Handcuffed: §e4:55 §6remaining", last(target, true));
    }

    @Test
    void theCuffsLoosenAfterFiveMinutes() {
        cuff();
        // Five minutes at 20 ticks per second is 6000 ticks: the cuff still holds at 5999 and is
        // gone at 6000.
        tick(5999);
        assertTrue(HandcuffManager.isCuffed(target));
        tick(1);
        assertFalse(HandcuffManager.isCuffed(target));
        assertEquals("§aYour handcuffs have loosened — you're free!", last(target, false));
    }

    @Test
    void breakingTheFenceFreesThePlayer() {
        cuff();
        // Removing the block leaves air, and the next tick notices it.
        world.removeBlock(fence);
        tick(1);
        assertFalse(HandcuffManager.isCuffed(target));
        assertEquals("§aThe fence was destroyed — you broke free!", last(target, false));
    }

    @Test
    void anUnusedGrabTimesOut() {
        grab(cuffer, target);
        // A grab lasts 300 ticks, which is 15 seconds, and is dropped on the 300th.
        tick(299);
        assertNotNull(HandcuffManager.getPending(cuffer.method_5667()));
        tick(1);
        assertNull(HandcuffManager.getPending(cuffer.method_5667()));
        assertEquals("§cYour grab timed out.", last(cuffer, true));
    }

    @Test
    void grabRefusals() {
        assertEquals(class_1269.field_5814, grab(cuffer, cuffer));
        assertEquals("§cYou can't handcuff yourself!", last(cuffer, true));

        // 4.6 blocks from the cuffer at x 1: refused, and no grab is recorded.
        target.method_5859(5.6, 64, 0);
        assertEquals(class_1269.field_5814, grab(cuffer, target));
        assertEquals("§cThat player is too far away!", last(cuffer, true));
        assertNull(HandcuffManager.getPending(cuffer.method_5667()));

        // Back to 1 block so that cuff() succeeds; a second grab is then refused because the
        // target is already cuffed.
        target.method_5859(2, 64, 0);
        cuff();
        assertEquals(class_1269.field_5814, grab(cuffer, target));
        assertEquals("§cSteve is already handcuffed!", last(cuffer, true));
        assertNull(HandcuffManager.getPending(cuffer.method_5667()));

        class_3222 emptyHanded = player("Sam", 3);
        // Sam holds nothing, so no listener acts and PASS comes back. The count is still 15 from
        // the cuff above.
        assertEquals(class_1269.field_5811, grab(emptyHanded, cuffer));
        assertNull(HandcuffManager.getPending(emptyHanded.method_5667()));
        assertFalse(HandcuffManager.isCuffed(cuffer));
        assertEquals(15, count());
    }

    @Test
    void fenceRefusals() {
        // Five blocks from the cuffer, against one block for the origin fence.
        class_2338 farFence = new class_2338(6, 64, 0);
        world.setBlock(farFence, new class_2354());
        assertEquals(class_1269.field_5814, click(cuffer, fence));
        assertEquals("§cRight-click a player first to grab them!", last(cuffer, true));

        grab(cuffer, target);
        // Nothing was placed at (1, 64, 1), so the block read there is air.
        assertEquals(class_1269.field_5814, click(cuffer, new class_2338(1, 64, 1)));
        assertEquals("§cThat's not a fence!", last(cuffer, true));
        assertEquals(class_1269.field_5814, click(cuffer, farFence));
        assertEquals("§cYou're too far from the fence!", last(cuffer, true));
        assertFalse(HandcuffManager.isCuffed(target));

        // Never added to the player manager, so the fence click cannot find this player by UUID.
        class_3222 offline = new class_3222(world, "Gone");
        offline.method_5859(1, 64, 1);
        grab(cuffer, offline);
        assertEquals(class_1269.field_5814, click(cuffer, fence));
        assertEquals("§cThat player is no longer online!", last(cuffer, true));
        assertNull(HandcuffManager.getPending(cuffer.method_5667()));

        class_3222 rival = player("Sam", 1);
        rival.setStackInHand(class_1268.field_5808, new class_1799(ModItems.HANDCUFFS, 1));
        grab(cuffer, target);
        // Both hold a grab on the target, and the rival cuffs first, so the cuffer's click meets
        // an already cuffed player and the grab is dropped.
        grab(rival, target);
        click(rival, fence);
        assertEquals(class_1269.field_5814, click(cuffer, fence));
        assertEquals("§cThat player is already handcuffed!", last(cuffer, true));
        assertNull(HandcuffManager.getPending(cuffer.method_5667()));
        // Every click by the cuffer in this test failed, so no pair was used.
        assertEquals(16, count());
    }
}
