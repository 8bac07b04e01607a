// Stand-in for Minecraft's ArrowEntity (class_1667): an owner, the stack it carries and a velocity.
package net.minecraft;

public class class_1667 extends class_1297 {
    public final class_1297 owner;
    public final class_1799 stack;
    public class_243 velocity = new class_243(0, 0, 0);

    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) {
        super(new class_1299<>("arrow", null), world);
        this.owner = owner;
        this.stack = stack;
        method_33574(owner.method_19538());
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        // Ignores roll, divergence and shooter; Minecraft uses them for pitch, spread and
        // inherited motion.
        velocity = rotation(pitch, yaw).method_1021(speed);
    }

    @Override
    public String toString() {
        return super.toString() + ", owner " + owner.type + String.format(", velocity %.2f %.2f %.2f", velocity.x(), velocity.y(), velocity.z());
    }
}
