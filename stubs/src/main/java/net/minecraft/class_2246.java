// Stand-in for Minecraft's Blocks: air, fire and the blocks fire never takes.
package net.minecraft;

/**
 * Holds only air, fire and sixteen plain blocks, where Minecraft's Blocks holds every block.
 */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2358 field_10036 = new class_2358();
    public static final class_2248 field_22089 = new class_2248(), field_10382 = new class_2248(),
            field_10164 = new class_2248(), field_9987 = new class_2248(), field_10499 = new class_2248(),
            field_10540 = new class_2248(), field_22423 = new class_2248(), field_10398 = new class_2248(),
            field_10027 = new class_2248(), field_10316 = new class_2248(), field_10525 = new class_2248(),
            field_10395 = new class_2248(), field_10263 = new class_2248(), field_10465 = new class_2248(),
            field_16540 = new class_2248(), field_10369 = new class_2248();
}
