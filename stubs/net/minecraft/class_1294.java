// Stand-in for Minecraft's StatusEffects (class_1294): LEVITATION and RESISTANCE.
package net.minecraft;

public class class_1294 {
    public static final class_6880<String> field_5902 = new class_6880<>("levitation");
    public static final class_6880<String> field_5907 = new class_6880<>("resistance");
}
