// Stand-in for Fabric API's FabricItemGroupEntries, not the real one: a tab's entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;

public class FabricItemGroupEntries {
    private final List<class_1792> entries = new ArrayList<>();

    /** Adds the item to the tab's entries. */
    public void method_45421(class_1792 item) { entries.add(item); }

    /** Host side: the entries, in order. */
    public List<class_1792> getEntries() { return entries; }
}
