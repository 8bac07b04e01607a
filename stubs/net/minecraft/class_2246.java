// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod names.
package net.minecraft;

public class class_2246 {
    /**
     * Each field is a block state named by a string, whereas Minecraft holds Block objects whose
     * default states are separate values.
     */
    public static final class_2680 field_10124 = new class_2680("air");
    public static final class_2680 field_9987 = new class_2680("bedrock");
    public static final class_2680 field_10027 = new class_2680("end_portal");
    public static final class_2680 field_10398 = new class_2680("end_portal_frame");
    public static final class_2680 field_10260 = new class_2680("spawner");
    public static final class_2680 field_10219 = new class_2680("grass_block");
    public static final class_2680 field_10566 = new class_2680("dirt");
    public static final class_2680 field_10340 = new class_2680("stone");
    public static final class_2680 field_10102 = new class_2680("sand");
    public static final class_2680 field_9979 = new class_2680("sandstone");
    public static final class_2680 field_10201 = new class_2680("diamond_block");
    public static final class_2680 field_10205 = new class_2680("gold_block");
    public static final class_2680 field_10085 = new class_2680("iron_block");
    public static final class_2680 field_10234 = new class_2680("emerald_block");
    public static final class_2680 field_10258 = new class_2680("sponge");
    public static final class_2680 field_10540 = new class_2680("obsidian");
    public static final class_2680 field_10171 = new class_2680("glowstone");
}
