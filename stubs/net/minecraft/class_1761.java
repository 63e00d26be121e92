// Stand-in for Minecraft's class_1761 (ItemGroup), not the real one.
package net.minecraft;

public class class_1761 {
}
