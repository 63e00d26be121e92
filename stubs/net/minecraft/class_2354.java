// Stand-in for Minecraft's class_2354 (FenceBlock), not the real one.
package net.minecraft;

public class class_2354 extends class_2248 {
}
