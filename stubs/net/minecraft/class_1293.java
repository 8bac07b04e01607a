// Stand-in for Minecraft's StatusEffectInstance (class_1293).
package net.minecraft;

/**
 * Duration stays fixed in this stub, while Minecraft counts an instance's duration down every
 * tick.
 */
public record class_1293(class_6880<String> effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
    public class_1293(class_6880<String> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }
}
