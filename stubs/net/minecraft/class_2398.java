// Stand-in for Minecraft's ParticleTypes (class_2398): a particle type is its name here.
package net.minecraft;

public class class_2398 {
    public static final String field_11207 = "end_rod";
    public static final String field_11214 = "portal";
    public static final String field_29644 = "electric_spark";
}
