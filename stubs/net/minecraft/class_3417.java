// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_14725 = entry("block.note_block.chime");
    public static final class_6880<class_3414> field_15103 = entry("item.armor.equip_diamond");
    public static final class_6880<class_3414> field_15152 = entry("entity.generic.explode");
    public static final class_3414 field_14600 = new class_3414("entity.arrow.shoot");
    public static final class_3414 field_14663 = new class_3414("enchant.thorns.hit");
    public static final class_3414 field_14703 = new class_3414("block.beacon.activate");
    public static final class_3414 field_19344 = new class_3414("block.beacon.deactivate");
    public static final class_3414 field_14812 = new class_3414("entity.vex.ambient");
    public static final class_3414 field_14865 = new class_3414("entity.lightning_bolt.thunder");
    public static final class_3414 field_14879 = new class_3414("entity.enderman.teleport");

    /**
     * Wraps the sound directly without registering it, whereas Minecraft takes its entries from
     * the sound registry.
     */
    private static class_6880<class_3414> entry(String id) {
        return new class_6880<>(new class_3414(id));
    }
}
