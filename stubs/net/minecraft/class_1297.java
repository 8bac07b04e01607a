// Stand-in for Minecraft's Entity (class_1297): a position, a look and a world.
package net.minecraft;

public class class_1297 {
    public final class_1299<?> type;
    protected final class_1937 world;
    public double x, y, z;
    public float pitch, yaw;
    public double field_6017;
    public boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(method_19538());
    }

    public void method_33574(class_243 pos) {
        x = pos.x();
        y = pos.y();
        z = pos.z();
    }

    public float method_36455() {
        return pitch;
    }

    public float method_36454() {
        return yaw;
    }

    /**
     * tickDelta is ignored here, while Minecraft interpolates between the previous and current
     * pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) {
        return rotation(pitch, yaw);
    }

    static class_243 rotation(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5707(class_243 pos) {
        double dx = x - pos.x(), dy = y - pos.y(), dz = z - pos.z();
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.method_19538());
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_31472() {
        world.entities.remove(this);
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    public String toString() {
        return String.format("%s at %.1f %.1f %.1f", type, x, y, z);
    }
}
