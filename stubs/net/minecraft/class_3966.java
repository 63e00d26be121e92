// Stand-in for Minecraft's class_3966 (EntityHitResult), not the real one: only passed through.
package net.minecraft;

public class class_3966 {
}
