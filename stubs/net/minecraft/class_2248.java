// Stand-in for Minecraft's class_2248 (Block), not the real one.
package net.minecraft;

public class class_2248 {
}
