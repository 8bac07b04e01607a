// Stand-in for Minecraft's DamageSources (class_8109): the sources the mod asks a world for.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48818(class_1297 attacker) {
        return new class_1282("thorns", attacker);
    }

    public class_1282 method_48809() {
        return new class_1282("lightningBolt", null);
    }

    public class_1282 method_48830() {
        return new class_1282("generic", null);
    }
}
